package audio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Moves [progressState] from 0 to 1 over [durationMillis] while [isPlayingState] is true; at the
 * end the progress goes back to 0 and playing stops.
 */
@Composable
fun AudioPlayer(
    isPlayingState: MutableState<Boolean>,
    progressState: MutableState<Float>,
    durationMillis: Float,
) {
    LaunchedEffect(isPlayingState.value) {
        if (isPlayingState.value) {
            val step = 100L
            while (progressState.value < 1f) {
                delay(step)
                progressState.value = (progressState.value + step / durationMillis).coerceAtMost(1f)
            }
            progressState.value = 0f
            isPlayingState.value = false
        }
    }
}
