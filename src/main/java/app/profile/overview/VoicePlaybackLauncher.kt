/*
 * Turns the player sheet toggle into a plain callback. Each invoke launches a coroutine that shows
 * the sheet if hidden or hides it if visible, setting isPlaying to match.
 */
package app.profile.overview

import androidx.compose.runtime.MutableState
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches VoicePlaybackCoroutine in the given scope.
 */
class VoicePlaybackLauncher(
    private val scope: CoroutineScope,
    private val playerState: ModalBottomSheetState,
    private val isPlaying: MutableState<Boolean>
) {
    operator fun invoke() {
        scope.launch {
            VoicePlaybackCoroutine(playerState, isPlaying).run()
        }
    }
}
