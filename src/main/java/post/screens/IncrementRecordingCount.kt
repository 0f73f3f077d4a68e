/*
 * Adds one to a shared Compose integer state each time it is called, and serves as an onTick
 * callback.
 */
package post.screens

import androidx.compose.runtime.MutableState

internal class IncrementRecordingCount(
    private val count: MutableState<Int>
): () -> Unit {
    override fun invoke() { count.value += 1 }
}
