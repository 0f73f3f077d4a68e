/*
 * Updates a progress fraction from elapsed time while playing, and resets playback state once it
 * reaches the end.
 */
package app.media

import android.os.SystemClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

@Composable
fun UpdateProgress(
    isPlaying: MutableState<Boolean>,
    progress: MutableState<Float>?,
    duration: Float,
    timer: MutableState<TimerState?> = mutableStateOf(null)
) {
    val startTime = Ref.LongRef()
    val isPlaying1 = isPlaying.value
    LaunchedEffect(
        isPlaying1
    ) {
        if (isPlaying.value) {
            startTime.element = SystemClock.elapsedRealtime()
        }
        // Refresh the progress every 50 ms while playback runs
        while (isPlaying.value) {
            val elapsed = SystemClock.elapsedRealtime() - startTime.element
            // For example, 1500 ms elapsed with a duration of 3000 gives 0.5, so duration must be
            // in milliseconds.
            progress?.value = elapsed / duration
            delay(50)
        }
    }

    // Runs on recomposition: reaching 1 stops playback, which ends the loop, then rewinds progress
    // and cancels any timer.
    if ((progress?.value ?: 0f) >= 1f) {
        isPlaying.value = false
        progress?.value = 0f
        timer.value?.cancel()
    }
}
