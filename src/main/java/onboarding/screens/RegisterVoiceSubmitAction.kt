/*
 * Click handler that launches PickRandomQuestionEffect in the given scope. It passes the photo
 * URIs, the view model and the two state holders isUploading and errorMessage. invoke returns
 * without waiting for that coroutine.
 */
package onboarding.screens

import androidx.compose.runtime.MutableState
import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RegisterVoiceSubmitAction(
    private val scope: CoroutineScope,
    private val photoUris: Array<String>,
    private val viewModel: OnboardingViewModel,
    private val isUploading: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            PickRandomQuestionEffect(photoUris, viewModel, isUploading, errorMessage)
        }
    }
}
