/*
 * Callable that sets the onboarding recording timer back to thirty seconds, shown as "00:30".
 */
package ui

import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel

class ResetRecordingTimer(private val model: OnboardingViewModel) : () -> Unit {
    override fun invoke() {
        model.audioRecordDelegate.timer.setTimer(
            milliWhen = 30000L,
            defaultDisplayCount = "00:30"
        )
    }
}
