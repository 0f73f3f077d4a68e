/*
 * Wraps the chat-start flow as a no-argument callable. Each invoke launches a new coroutine that
 * builds a StartChatCoroutine from the stored values and runs it.
 */
package app.profile.overview

import androidx.compose.runtime.State
import androidx.navigation.NavController
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.profile.viewmodels.ProfileOverviewViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts a chat from the profile overview screen.
 */
class StartChatCallback(
    private val scope: CoroutineScope,
    private val viewModel: ProfileOverviewViewModel,
    private val user: User,
    private val hintText: String,
    private val questions: Array<String>,
    private val navController: NavController,
    private val currentUserState: State<User>
) {
    operator fun invoke() {
        // invoke returns at once. The work runs in scope and stops if that scope is cancelled, and
        // each call starts its own run.
        scope.launch {
            StartChatCoroutine(viewModel, user, hintText, questions, navController, currentUserState).run()
        }
    }
}
