/*
 * Works as a no-argument callback that checks isPlaying on every call, starting playback of
 * getRecordedPath() when idle and stopping it otherwise.
 */
package onboarding.screens

import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel

class TogglePlaybackAction(private val viewModel: OnboardingViewModel) : () -> Unit {
    override fun invoke() {
        if (!viewModel.audioPlayDelegate.isPlaying.value) {
            viewModel.startPlaying(viewModel.getRecordedPath())
        } else {
            viewModel.stopPlaying()
        }
    }
}
