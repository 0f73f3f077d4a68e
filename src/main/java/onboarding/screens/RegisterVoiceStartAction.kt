/*
 * Click handler for the voice step. When the delegate's isValidVoice value is true, it launches
 * SaveRecordingEffect in the given scope and does not call onComplete. Otherwise it calls
 * onComplete directly.
 */
package onboarding.screens

import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.isValidVoice

class RegisterVoiceStartAction(
    private val viewModel: OnboardingViewModel,
    private val scope: CoroutineScope,
    private val onComplete: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (viewModel.audioRecordDelegate.isValidVoice.value) {
            scope.launch {
                SaveRecordingEffect(viewModel)
            }
        } else {
            onComplete()
        }
    }
}
