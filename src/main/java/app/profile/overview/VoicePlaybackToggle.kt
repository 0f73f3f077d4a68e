/*
 * Toggles voice playback through the view model. isPlaying is flipped before stopPlaying or
 * startPlaying with the user's voiceUrl is called.
 */
package app.profile.overview

import androidx.compose.runtime.MutableState
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.profile.viewmodels.ProfileOverviewViewModel

/**
 * Starts or stops playback of the user's voice recording, if there is one.
 */
class VoicePlaybackToggle(
    private val user: User,
    private val isPlaying: MutableState<Boolean>,
    private val viewModel: ProfileOverviewViewModel
) {
    operator fun invoke() {
        // When voiceDuration is zero or negative, nothing happens and isPlaying keeps its value.
        if (user.voiceDuration > 0) {
            if (isPlaying.value) {
                isPlaying.value = false
                viewModel.stopPlaying()
            } else {
                isPlaying.value = true
                viewModel.startPlaying(user.voiceUrl)
            }
        }
    }
}
