/*
 * Adds one to a shared Compose integer state on each call, and serves as the onTick callback
 * passed by WeeklyRecordingGestureCollector.
 */
package post.screens

import androidx.compose.runtime.MutableState

internal class IncrementWeeklyRecordingCount(
    private val count: MutableState<Int>
): () -> Unit {
    override fun invoke() { count.value += 1 }
}
