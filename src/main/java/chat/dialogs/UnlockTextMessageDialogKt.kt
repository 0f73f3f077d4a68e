/*
 * Renders a dialog explaining a locked feature, with a title, a subtitle, a detail line and an OK
 * button. The detail line includes the threshold number passed in by the caller. The dialog keeps
 * no state of its own. Its only action is the OK button, which pops the caller's back stack to
 * close the dialog.
 */
package chat.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController

import app.ui.components.SloText
import app.ui.components.SloTextButton

import jp.nornevik.slo.R



import app.slo.SloTextStyle
import app.slo.SloTheme

/**
 * Shows the dialog content. The threshold is only turned into text for display and is never
 * checked or compared here.
 */
@Composable
fun UnlockTextMessageDialogScreen(navController: NavController, threshold: Int) {
  // The clip comes before the background so the background fills only the dialog's rounded shape
  // and not the full rectangle.
  Box(
    modifier = Modifier
      .clip(SloTheme.shapes.dialog)
      .background(SloTheme.colors.background),
  ) {
    Column(
      modifier = Modifier
        .padding(SloTheme.dimensions.paddingLarge),
    ) {
      SloText(
        modifier = Modifier
          .padding(bottom = SloTheme.dimensions.paddingMedium),
        text = stringResource(R.string.text_header_dialog_unlock_text_message),
        style = SloTextStyle.SUBTITLE1,
        textAlign = TextAlign.Center,
      )

      SloText(
        modifier = Modifier
          .fillMaxWidth()
          .padding(bottom = SloTheme.dimensions.paddingSmall),
        text = stringResource(R.string.text_sub_header_dialog_unlock_text_message),
        style = SloTextStyle.BODY2,
        textAlign = TextAlign.Center,
      )

      // The threshold is converted to a string and passed as the format argument of the resource.
      // For example, a threshold of 5 puts "5" into the detail text.
      SloText(
        modifier = Modifier
          .fillMaxWidth()
          .padding(bottom = SloTheme.dimensions.paddingLarge),
        text = stringResource(
          R.string.text_details_dialog_unlock_text_message,
          threshold.toString()
        ),
        style = SloTextStyle.BODY2,
        textAlign = TextAlign.Center,
      )

      // Popping the back stack removes this dialog's entry and returns to whatever screen opened
      // it.
      SloTextButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.text_dialog_option_ok),
        color = SloTheme.colors.link,
        style = SloTextStyle.BODY2,
        textAlign = TextAlign.Center,
        onClick = {
          navController.popBackStack()
        }
      )
    }
  }
}
