/*
 * Content lambda for an AnimatedVisibility block that draws RecordingIndicator with the Boolean
 * state's current value.
 */
package post.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import sg.RecordingIndicator

internal class RecordingVisibilityLambda(
    private val visibleState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Reading visibleState.value here ties recomposition to changes of that state.
        RecordingIndicator(visibleState.value)
    }
}
