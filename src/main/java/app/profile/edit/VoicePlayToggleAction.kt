/*
 * Flips a shared playing flag and stops or starts playback of the user's voice URL to match, so a
 * view reading the flag, such as PlayPauseIcon, shows the new state.
 */
package app.profile.edit

import androidx.compose.runtime.MutableState
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel

class VoicePlayToggleAction(
    private val isPlaying: MutableState<Boolean>,
    private val model: ProfileViewModel,
    private val user: User,
) : () -> Unit {
    override fun invoke() {
        if (isPlaying.value) {
            isPlaying.value = false
            model.stopPlaying()
        } else {
            isPlaying.value = true
            model.startPlaying(user.voiceUrl)
        }
    }
}
