/*
 * Draws an icon and spins it while a loading flag is set. SloLoadingBar keeps the angle in an
 * Animatable: when isLoading turns true it starts an endless linear spin, and when it turns false
 * it adds a short eased turn before resting. It passes the current angle to SloIcon, which rotates
 * the image. The progress state records the latest angle so each new animation starts where the
 * last one stopped.
 */
package app.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import jp.nornevik.slo.R
import app.slo.SloTheme
import kotlinx.coroutines.launch

@Composable
fun SloIcon(
    modifier: Modifier = Modifier,
    size: Dp = SloTheme.dimensions.iconStandard,
    rotation: Float = 0f
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        val finalModifier = Modifier
            .size(size)
            .then(
                if (rotation != 0f) {
                    // The graphicsLayer rotation turns only what is drawn, so the layout size
                    // stays the same; a zero angle skips the layer entirely.
                    Modifier.graphicsLayer(rotationZ = rotation)
                } else {
                    Modifier
                }
            )
        Image(
            painter = painterResource(id = R.drawable.slo_icon),
            contentDescription = stringResource(id = R.string.content_description_slo_icon),
            modifier = finalModifier
        )
    }
}

@Composable
fun SloLoadingBar(
    modifier: Modifier = Modifier,
    size: Dp = SloTheme.dimensions.iconXXXLarge,
    isLoading: Boolean,
    durationMillis: Int = 3000
) {
    // Targets are computed from this value; for example, a spin resumed at 720 aims for 1080.
    var progress by remember { mutableStateOf(0f) }
    val animatedProgress = remember { Animatable(progress) }
    val scope = rememberCoroutineScope()

    LaunchedEffect(isLoading) {
        if (isLoading) {
            scope.launch {
                // With RepeatMode.Restart each cycle goes from the start angle to start+360 and
                // then jumps back, for example 30 to 390 and back to 30. The jump is invisible
                // because both angles look the same.
                animatedProgress.animateTo(
                    targetValue = progress + 360f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(
                            durationMillis = durationMillis,
                            easing = LinearEasing
                        ),
                        repeatMode = RepeatMode.Restart
                    )
                ) {
                    progress = value
                }
            }
        } else {
            // Once loading stops, let the icon coast a little further before resting
            if (progress > 0f) {
                scope.launch {
                    // Starting a new animateTo on the same Animatable cancels the running spin. A
                    // spin stopped at 200 settles at 250 after 1250 ms.
                    animatedProgress.animateTo(
                        targetValue = progress + 50,
                        animationSpec = tween(
                            durationMillis = 1250,
                            easing = FastOutSlowInEasing
                        )
                    ) {
                        progress = value
                    }
                }
            }
        }
    }

    SloIcon(
        modifier = modifier,
        size = size,
        rotation = animatedProgress.value
    )
}
