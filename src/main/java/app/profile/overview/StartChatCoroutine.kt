/*
 * Starts a chat with a matched user in a fixed order. It records the interaction, waits for a chat
 * room ID, and sends a random question with the hint text. It then navigates to the match route.
 */
package app.profile.overview

import kotlinx.coroutines.flow.first
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.chat.details.pickRandomQuestion
import destinations.MatchRoute
import destinations.ProfileOverviewScreenDestination
import com.ramcosta.composedestinations.navigation.navigate
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.profile.viewmodels.ProfileOverviewViewModel

/**
 * Coroutine for starting a chat with the matched user.
 */
class StartChatCoroutine(
    private val viewModel: ProfileOverviewViewModel,
    private val matchedUser: User,
    private val hintText: String,
    private val questions: Array<String>,
    private val navController: NavController,
    private val currentUserState: State<User>
) {
    suspend fun run() {
        viewModel.recordInteractionForMewsList(matchedUser.id)
        val currentUser = currentUserState.value
        // first() suspends until the flow emits an ID. It throws NoSuchElementException if the
        // flow completes empty, and then no message is sent and no navigation happens.
        val chatRoomId = viewModel.createChatRoom(currentUser, matchedUser).first()

        viewModel.sendQuestionMessage(chatRoomId, hintText, pickRandomQuestion(questions))

        // The current user is read from the state again after the chat room exists
        navController.navigate(MatchRoute(currentUserState.value, matchedUser)) {
            // inclusive = true also removes the profile overview screen from the back stack, so
            // Back from the match screen does not return to it.
            popUpTo(ProfileOverviewScreenDestination.route) { inclusive = true }
        }
    }
}
