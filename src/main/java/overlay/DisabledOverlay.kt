package overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Dims what lies beneath it: black at the given alpha. */
@Composable
fun DisabledOverlay(modifier: Modifier = Modifier, alpha: Float) {
    Box(modifier = modifier.background(Color.Black.copy(alpha = alpha)))
}
