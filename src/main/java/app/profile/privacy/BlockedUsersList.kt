/*
 * Lists blocked users with a row each that opens the user's profile and can unblock or re-block
 * them. BlockedUsersList adds the rows to a lazy list, reading the current list from a State.
 * BlockedUserRow keeps its own blocked flag, so the button toggles locally while the view model
 * carries out the unblock.
 */
package app.profile.privacy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.profile.settings.unblockUser
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.SloText
import app.userstate.UserWithAvatar
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel

/** The blocked users' rows, keyed by user id; the list is read from the State each time. */
class BlockedUsersList(
    private val blockedUsers: State<List<UserWithAvatar>>,
    private val navController: NavController,
    private val viewModel: ProfileViewModel,
) : (LazyListScope) -> Unit {
    /**
     * Reads the State when the list content is built, so each rebuild of the lazy list uses the
     * current blocked users.
     */
    override fun invoke(scope: LazyListScope) {
        val users = blockedUsers.value
        // Rows are keyed by user id, so each row's remembered blocked flag stays with its user
        // when the list reorders or shrinks.
        scope.items(users.size, key = { UserIdSelector()(users[it]) }) { index ->
            BlockedUserRow(users[index].user, viewModel, NavigateToUserProfileAction(navController, users[index].user))
        }
    }
}

/** A blocked user's name (a tap opens their profile) and its unblock button (block again once unblocked). */
@Composable
internal fun BlockedUserRow(user: User, viewModel: ProfileViewModel, onOpenProfile: () -> Unit) {
    // Starts true because every listed user is blocked, and is not reread from data afterwards.
    val isBlocked = remember { mutableStateOf(true) }
    Row(
        modifier = Modifier.fillMaxWidth().padding(SloTheme.dimensions.paddingMedium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SloText(text = user.name, style = SloTextStyle.SUBTITLE1, modifier = Modifier.clickable(onClick = onOpenProfile))
        if (isBlocked.value) {
            // The flag is cleared before the unblock call, so the button swaps to Block on the
            // same tap.
            Button(onClick = {
                isBlocked.value = false
                viewModel.settingsDelegateImpl.unblockUser(user.id)
            }, content = PrivacyManageBlockedUsersSingletons.unblockButtonContent)
        } else {
            // BlockUserAction receives the flag, so blocking again can switch the row back to its
            // unblock button.
            Button(onClick = BlockUserAction(viewModel, user, isBlocked)) {
                SloText(text = stringResource(R.string.text_settings_privacy_button_block))
            }
        }
    }
}
