/*
 * Callable that either extends the recording limit or raises the warning, then cancels the timer.
 */
package ui

import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel

class ShowRecordingWarning(private val model: OnboardingViewModel) : () -> Unit {
    override fun invoke() {
        // Example: with 28000 ms remaining the limit is extended, and with 27000 ms or less the
        // warning is shown.
        if (model.audioRecordDelegate.timer.remainingMillis > 27000L) {
            model.setRecordingLimit(millis = 30000L, defaultCount = "00:30")
            model.audioRecordDelegate.isExtended.value = true
        } else {
            model.audioRecordDelegate.isWarning.value = true
        }
        model.audioRecordDelegate.timer.cancel()
    }
}
