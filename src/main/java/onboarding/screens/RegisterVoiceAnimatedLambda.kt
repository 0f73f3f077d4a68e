/*
 * Composable content for an AnimatedVisibility block. It ignores the visibility scope and draws a
 * Column holding a themed SloCard. The card's body is a RegisterVoiceCardLambda built from the
 * same recording flag, answer text, view model, scope and choices.
 */
package onboarding.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.components.SloCard
import app.slo.SloTheme
import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel
import kotlinx.coroutines.CoroutineScope

class RegisterVoiceAnimatedLambda(
    private val recording: MutableState<Boolean>,
    private val answerText: MutableState<String?>,
    private val viewModel: OnboardingViewModel,
    private val coroutineScope: CoroutineScope,
    private val choices: Array<String>
) {

    @Composable
    operator fun invoke(visibilityScope: AnimatedVisibilityScope) {
        Column {
            // A new RegisterVoiceCardLambda is built each time the card body composes and is
            // invoked at once with the card's ColumnScope as this.
            SloCard(
                shape = SloTheme.shapes.card,
                content = { RegisterVoiceCardLambda(recording, answerText, viewModel, coroutineScope, choices)(this) }
            )
        }
    }
}
