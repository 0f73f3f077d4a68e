package app.ui.animations

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.slo.SloTheme

/**
 * The blinking dot before the chat input's recording / ready-to-play text, shown while isVisible.
 * Its alpha pulses between minAlpha and maxAlpha.
 */
@Composable
fun StatusIndicator(isVisible: Boolean, minAlpha: Float = 0.2f, maxAlpha: Float = 1f) {
    if (isVisible) {
        val transition = rememberInfiniteTransition(label = "statusIndicator")
        val alpha = transition.animateFloat(
            initialValue = maxAlpha,
            targetValue = minAlpha,
            animationSpec = infiniteRepeatable(tween(600), RepeatMode.Reverse),
            label = "statusIndicatorAlpha",
        )
        Box(
            modifier = Modifier
                .size(SloTheme.dimensions.recordingIndicator)
                .alpha(alpha.value)
                .background(SloTheme.colors.error, CircleShape)
        )
    }
}
