/*
 * Opens the voice registration screen, passing the user's question and a fixed 0f as its
 * arguments.
 */
package app.profile.edit

import com.ramcosta.composedestinations.navigation.navigate
import destinations.RegisterVoiceScreenDestination
import jp.nornevik.slo.common.models.User

class ShowQuestionAction(
    private val navController: androidx.navigation.NavController,
    private val user: User,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(RegisterVoiceScreenDestination(
                user.question, 0f,
            ),
        )
    }
}
