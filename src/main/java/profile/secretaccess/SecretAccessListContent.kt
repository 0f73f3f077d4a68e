/*
 * Draws the secret-access request list inside a lazy list, with a row for each request that
 * involves the current user in a pending or approved state. The class is itself a function on
 * LazyListScope, so an instance can be passed wherever a list-building lambda is expected. Each
 * call reads the current list and user from the two State holders. Each row compares the request's
 * sender, receiver and flags with the user's id to pick one of four cases, which decides its
 * buttons. Revoke and profile taps navigate to other screens, while reject and approve are handled
 * by action objects built from the logger, view model and request.
 */
package profile.secretaccess

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.secretaccess.SecretAccessItem
import app.slo.SloTheme
import app.ui.components.SloAvatar
import app.ui.components.SloClickableText
import app.ui.components.SloText
import app.slo.SloTextStyle
import analytics.AnalyticsLogger
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel

/**
 * Each list entry is destructured into a user-with-avatar and a request, so the entry type must
 * provide those two components in that order. The repository and viewModel are used only to build
 * the reject and grant actions; the navigator serves the avatar tap and both revoke buttons.
 */
class SecretAccessListContent(
  private val itemsState: State<List<SecretAccessItem>>,
  private val userState: State<User>,
  private val navigator: NavController,
  private val repository: AnalyticsLogger,
  private val viewModel: ProfileViewModel
): (LazyListScope) -> Unit {
  override fun invoke(scope: LazyListScope) {
    // Request ids are the item keys, so they must not repeat within the list, and Compose keeps
    // each row's state tied to its request when the list reorders.
    scope.items(
      items = itemsState.value,
      key = { (_, request) ->
        request.id
      },
      itemContent = { item ->
        val (userWithAvatar, request) = item

        val isSentPending = request.sender == userState.value.id && !request.approved && !request.revoked
        val isSentApproved = request.sender == userState.value.id && request.approved
        val isReceivedPending = request.receiver == userState.value.id && !request.approved && !request.rejected
        val isReceivedApproved = request.receiver == userState.value.id && request.approved

        if (isSentPending || isSentApproved || isReceivedPending || isReceivedApproved) {
          // A request counts as sent pending when the user is the sender and it is neither
          // approved nor revoked, and as sent approved when the user is the sender and it is
          // approved, whatever its revoked flag. For example, a received request that is rejected
          // and not approved matches no case, so its item keeps its key but emits nothing.
          Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
              .padding(all = SloTheme.dimensions.spacerMedium)
          ) {
            // Tapping the avatar opens the profile of the other user in the request, whose user
            // object is passed into the destination's route.
            SloAvatar(Modifier
              .padding(end = SloTheme.dimensions.spacerSmall)
              .clickable {
                navigator.navigate(destinations.ProfileOverviewScreenDestination(user = userWithAvatar.user).route)
              },
              SloTheme.dimensions.avatarMedium,
              avatar = userWithAvatar.avatar)
            // The weight gives this column all width left in the row, which pushes the optional
            // eye icon to the far end.
            Column(
              modifier = Modifier
                .padding(all = SloTheme.dimensions.spacerSmall)
                .weight(1f)
            ) {
              // Name and age
              val name = userWithAvatar.user.name + ", " + userWithAvatar.user.age
              // The label joins the name and age with a comma and a space, for example age 24
              // gives the name followed by ", 24".
              SloText(Modifier.padding(bottom = SloTheme.dimensions.spacerSmall), name, SloTheme.colors.primary, SloTextStyle.BODY1)
              Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
              ) {
                // The first true case wins, and the cases can overlap only when the user is both
                // sender and receiver of the same request, in which case a sent case is drawn.
                when {
                  isSentPending -> {
                    Row(
                      horizontalArrangement = Arrangement.Start,
                      verticalAlignment = Alignment.CenterVertically
                    ) {
                      // The sender of a pending request can only see a disabled status label here;
                      // there is no cancel action.
                      SloClickableText(
                        modifier = Modifier.padding(end = SloTheme.dimensions.spacerMedium),
                        text = stringResource(id = R.string.text_settings_privacy_secret_access_button_sent),
                        style = SloTextStyle.CAPTION,
                        enabled = false,
                        onClick = {}
                      )
                    }
                  }
                  isSentApproved -> {
                    Row(
                      horizontalArrangement = Arrangement.Start,
                      verticalAlignment = Alignment.CenterVertically
                    ) {
                      // Revoking is not done here: it opens a confirmation dialog route built from
                      // the request and the other user, which is left to complete the change.
                      SloClickableText(
                        modifier = Modifier.padding(end = SloTheme.dimensions.spacerMedium),
                        text = stringResource(id = R.string.text_settings_privacy_secret_access_button_revoke),
                        style = SloTextStyle.CAPTION,
                        leadingImage = PrivacySecretAccessLambdas.revokeIconRowLambda,
                        onClick = {
                          navigator.navigate(destinations.SecretAccessRevokeConfirmationDialogScreenDestination.buildRoute(request, userWithAvatar.user).route)
                        }
                      )
                      // Disabled label that only shows the approved status beside the revoke
                      // button.
                      SloClickableText(
                        modifier = Modifier.padding(end = SloTheme.dimensions.spacerMedium),
                        text = stringResource(id = R.string.text_settings_privacy_secret_access_button_approved),
                        style = SloTextStyle.CAPTION,
                        enabled = false,
                        leadingImage = PrivacySecretAccessLambdas.approvedIconRowLambda,
                        onClick = { }
                      )
                    }
                  }
                  isReceivedPending -> {
                    Row(
                      horizontalArrangement = Arrangement.Start,
                      verticalAlignment = Alignment.CenterVertically
                    ) {
                      // Unlike revoke, rejecting acts at once with no confirmation step.
                      SloClickableText(
                        modifier = Modifier.padding(end = SloTheme.dimensions.spacerMedium),
                        text = stringResource(id = R.string.text_settings_privacy_secret_access_button_reject),
                        style = SloTextStyle.CAPTION,
                        leadingImage = PrivacySecretAccessLambdas.rejectIconRowLambda,
                        // Logs the event, then merges rejected (and the other flags false) into the request.
                        onClick = RejectSecretAccessAction(repository, viewModel, request)
                      )
                      // Approving also acts at once, through an action object built from the same
                      // three values as the reject action.
                      SloClickableText(
                        modifier = Modifier.padding(end = SloTheme.dimensions.spacerMedium),
                        text = stringResource(id = R.string.text_settings_privacy_secret_access_button_approve),
                        style = SloTextStyle.CAPTION,
                        leadingImage = PrivacySecretAccessLambdas.acceptIconRowLambda,
                        onClick = GrantSecretAccessAction(repository, viewModel, request)
                      )
                    }
                  }
                  // The receiver who approved a request gets the same revoke dialog route as the
                  // sender, but with a different leading icon.
                  isReceivedApproved -> {
                    Row(
                      horizontalArrangement = Arrangement.Start,
                      verticalAlignment = Alignment.CenterVertically
                    ) {
                      SloClickableText(
                        modifier = Modifier.padding(end = SloTheme.dimensions.spacerMedium),
                        text = stringResource(id = R.string.text_settings_privacy_secret_access_button_revoke),
                        style = SloTextStyle.CAPTION,
                        leadingImage = PrivacySecretAccessLambdas.revokeIconRowSecondLambda,
                        onClick = {
                          navigator.navigate(destinations.SecretAccessRevokeConfirmationDialogScreenDestination.buildRoute(request, userWithAvatar.user).route)
                        }
                      )
                      // Disabled label showing the allowed status, paired with the receiver's
                      // revoke button.
                      SloClickableText(
                        modifier = Modifier.padding(end = SloTheme.dimensions.spacerMedium),
                        text = stringResource(id = R.string.text_settings_privacy_secret_access_button_allowed),
                        style = SloTextStyle.CAPTION,
                        enabled = false,
                        leadingImage = PrivacySecretAccessLambdas.approvedStatusRowLambda,
                        onClick = {  }
                      )
                    }
                  }
                  else -> {
                    // Do nothing
                  }
                }
              }
            }

            // The eye icon appears only in the two approved cases, so pending rows end at their
            // buttons.
            if (isSentApproved || isReceivedApproved) {
              Icon(
                painter = painterResource(id = R.drawable.eye),
                contentDescription = "View",
                modifier = Modifier
                  .padding(horizontal = SloTheme.dimensions.spacerSmall, vertical = SloTheme.dimensions.spacerMedium)
                  .size(SloTheme.dimensions.iconSmall),
                tint = SloTheme.colors.secondary)
            }
          }
        }
      }
    )
  }
}
