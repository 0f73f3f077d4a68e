package post.screens

import f7.i_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RecordingStartLambda(
    private val scope: CoroutineScope,
    private val recorder: i_2,
    private val index: Int,
) : Function0<Unit> {
    /**
     * Returns at once; the move runs later in a coroutine on scope, so it never happens if scope
     * is cancelled first.
     */
    override fun invoke() {
        // Moves the recorder to the given page with no extra offset.
        scope.launch {
            recorder.e(index, 0.0F)
        }
    }
}
