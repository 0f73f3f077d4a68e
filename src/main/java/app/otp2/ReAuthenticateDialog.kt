/*
 * Shows a modal dialog telling the user they must re-authenticate, with a header, a description
 * and one confirm button laid out top to bottom. It keeps no state of its own: the caller decides
 * when it is shown and hides it through onDismiss. That callback serves both the button and the
 * dialog's own dismiss requests. The button's label comes from ReAuthenticateDialogSingletons.
 */
package app.otp2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.SloButton
import app.ui.components.SloText
import jp.nornevik.slo.R

@Composable
fun ReAuthenticateDialog(
  onDismiss: () -> Unit
) {
  // A dismiss request from the window itself, such as back or a tap outside, goes to the same
  // callback as the button, so every way out is handled in one place.
  Dialog(
    onDismissRequest = onDismiss
  ) {
    Surface(
      modifier = Modifier.fillMaxWidth(),
      shape = RoundedCornerShape(8)
    ) {
      // The background is painted on this Box, so the theme's background color fills the rounded
      // Surface.
      Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(SloTheme.colors.background)
      ) {
        Column(
          modifier = Modifier.padding(SloTheme.dimensions.spacerMedium),
          horizontalAlignment = Alignment.CenterHorizontally
        ) {

          // align(Start) overrides the column's centered alignment, so the texts and the button
          // all sit on the left edge.
          SloText(
            modifier = Modifier.align(Alignment.Start),
            text = stringResource(id = R.string.text_dialog_header_reauthentication_request),
            style = SloTextStyle.H3
          )

          Spacer(modifier = Modifier.height(SloTheme.dimensions.spacerSmall))

          SloText(
            modifier = Modifier.align(Alignment.Start),
            text = stringResource(R.string.text_dialog_descripption_requthentication_request),
            color = SloTheme.colors.textSecondary,
            style = SloTextStyle.BODY1
          )

          Spacer(modifier = Modifier.height(SloTheme.dimensions.spacerSmall))

          // The button only forwards to onDismiss and starts no re-authentication itself.
          SloButton(
            modifier = Modifier
                .align(Alignment.Start),
            onClick = onDismiss,
            content = ReAuthenticateDialogSingletons.lambda10
          )
        }
      }
    }
  }
}
