package app.profile.overview

import androidx.compose.runtime.MutableState
import androidx.compose.material.ModalBottomSheetState

/**
 * Switches playerState to the opposite state and mirrors the new state in isPlaying first.
 */
class VoicePlaybackCoroutine(
    private val playerState: ModalBottomSheetState,
    private val isPlaying: MutableState<Boolean>
) {
    suspend fun run() {
        // isPlaying is written before the player call, so it has already changed if that call
        // fails.
        if (playerState.isVisible) {
            isPlaying.value = false
            playerState.hide()
        } else {
            isPlaying.value = true
            playerState.show()
        }
    }
}
