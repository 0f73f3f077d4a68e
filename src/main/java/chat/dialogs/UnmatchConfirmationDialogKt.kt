/*
 * Renders a confirmation dialog for unmatching from another user, showing that user's name in the
 * title and in a warning line. Cancel only pops the back stack. Confirm asks the view model to
 * unmatch the two user ids, logs an analytics event, and then navigates to the chat screen using
 * NavigateWithPopUpLambda. That navigation pops the chat detail entry and everything above it. The
 * view model comes from Hilt by default, but callers can pass their own.
 */
package chat.dialogs

import analytics.AnalyticsProvider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import com.ramcosta.composedestinations.navigation.navigate

import app.ui.components.SloText
import app.ui.components.SloTextButton

import destinations.ChatScreenDestination

import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.chat.chatdetails.viewmodels.UnmatchDialogViewModel


import app.slo.SloTextStyle
import app.slo.SloTheme

@Composable
fun UnmatchConfirmationDialogScreen(
  navController: NavController,
  model: UnmatchDialogViewModel = hiltViewModel(),
  currentUser: User,
  matchedUser: User,
) {
  // Read once in the composable body so the confirm click handler below can log the event through
  // the captured value.
  val analytics = AnalyticsProvider.analytics.current
  Box(
    modifier = Modifier
      .clip(SloTheme.shapes.dialog)
      .background(SloTheme.colors.background),
  ) {
    Column(
      modifier = Modifier
        .padding(SloTheme.dimensions.paddingLarge),
    ) {
      // Both text lines format the matched user's name into their string resources.
      SloText(
        modifier = Modifier
          .padding(bottom = SloTheme.dimensions.paddingMedium),
        text = stringResource(
          R.string.text_header_dialog_unmatch,
          matchedUser.name
        ),
        style = SloTextStyle.SUBTITLE1,
        textAlign = TextAlign.Start,
      )

      // This line uses the warning colour to set the consequence apart from the title.
      SloText(
        modifier = Modifier
          .fillMaxWidth()
          .padding(bottom = SloTheme.dimensions.paddingLarge),
        text = stringResource(
          R.string.text_sub_header_dialog_unmatch,
          matchedUser.name
        ),
        color = SloTheme.colors.warning,
        style = SloTextStyle.BODY2,
        textAlign = TextAlign.Start,
      )

      // The arrangement pushes both buttons to the trailing edge, with Cancel before Unmatch.
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .wrapContentHeight(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        SloTextButton(
          text = stringResource(R.string.text_dialog_option_unmatch_cancel),
          color = SloTheme.colors.textSecondary,
          style = SloTextStyle.BODY2,
          modifier = Modifier
            .padding(horizontal = SloTheme.dimensions.paddingSmall),
          onClick = {
            navController.popBackStack()
          },
        )

        // The steps run in this order: the unmatch request, then the analytics event, then
        // navigation. The navigation removes the chat detail entry and everything above it before
        // showing the chat screen, so pressing Back cannot return to the unmatched conversation.
        SloTextButton(
          text = stringResource(R.string.text_dialog_option_unmatch),
          color = SloTheme.colors.error,
          style = SloTextStyle.BODY2,
          modifier = Modifier
            .padding(horizontal = SloTheme.dimensions.paddingSmall),
          onClick = {
            model.unmatch(
              currentUid = currentUser.id,
              matchedUid = matchedUser.id
            )
            analytics.logEvent("event_unmatched")
            navController.navigate(
              ChatScreenDestination,
              NavigateWithPopUpLambda
            )
          },
        )
      }
    }
  }
}
