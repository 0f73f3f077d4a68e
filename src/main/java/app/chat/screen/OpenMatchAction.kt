package app.chat.screen

import androidx.compose.runtime.State
import app.navigation.navigate
import destinations.ChatDetailRoute
import app.userstate.UserWithAvatar
import f4.k_2
import jp.nornevik.slo.common.models.User

class OpenMatchAction(
    private val navController: k_2,
    private val item: UserWithAvatar,
    private val currentUser: State<User>,
    private val takeAction: State<Boolean>
) : () -> Unit {

    /**
     * Both State values are read at click time, not at construction. The latest user and flag get
     * sent.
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
