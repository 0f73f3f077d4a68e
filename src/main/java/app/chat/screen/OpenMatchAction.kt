/*
 * A no-argument callback that opens the chat detail route between the current user and the item's
 * user, passing the take-action flag.
 */
package app.chat.screen

import androidx.compose.runtime.State
import com.ramcosta.composedestinations.navigation.navigate
import destinations.ChatDetailRoute
import app.userstate.UserWithAvatar
import androidx.navigation.NavController
import jp.nornevik.slo.common.models.User

class OpenMatchAction(
    private val navController: NavController,
    private val item: UserWithAvatar,
    private val currentUser: State<User>,
    private val takeAction: State<Boolean>
) : () -> Unit {

    /**
     * Both State values are read on each call, so the route gets the values current at click time,
     * not at construction.
     */
    override fun invoke() {
        navController.navigate(
            ChatDetailRoute(
                currentUser.value,
                item.user,
                takeAction.value
            )
        )
    }
}
