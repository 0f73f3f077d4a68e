/*
 * Shows an emoji that follows a swiped card's horizontal offset: a heart-eyes image when the card
 * is dragged right past 150px, a confusion image when it is dragged left past 150px, and nothing
 * in between. Both images grow with the drag distance measured against half the screen width. Each
 * image moves with the offset until a limit holds it near the screen edge. The offset is read from
 * state on each composition.
 */
package home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import jp.nornevik.slo.R
import app.slo.SloTheme
import swipe.SwipeCardState
import kotlin.math.absoluteValue

@Composable
fun IconTransitionOverlay(
    modifier: Modifier = Modifier,
    state: SwipeCardState,
) {
    val configuration = LocalConfiguration.current
    val screenWidthPx = with(LocalDensity.current) { configuration.screenWidthDp.dp.toPx() }

    val offsetX = state.offset.value.x

    val dims = SloTheme.dimensions

    val offsetXAbs = offsetX.absoluteValue
    // The ratio is 1 at half a screen: with a 1080px screen and a 270px offset it is 270 / 540 =
    // 0.5.
    val offsetXToScreenWidthRatio = offsetXAbs / (screenWidthPx / 2)

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // Offsets within plus or minus this many pixels show no image.
        val nopePadding = 150f
        val previousThreshold = -screenWidthPx / 2 - nopePadding

        if (offsetX > nopePadding) {
            Image(
                painter = painterResource(id = R.drawable.heart_eyes_emoji_v2),
                contentDescription = "",
                modifier =
                    Modifier
                        .size(dims.iconXLarge)
                        .offset(x = (-configuration.screenWidthDp / 4f).dp)
                        .graphicsLayer {
                            // The scale follows the ratio but never exceeds 2, which is reached
                            // once the drag covers a full screen width.
                            val scale = 2.0f.coerceAtMost(offsetXToScreenWidthRatio)

                            this.scaleX = scale
                            this.scaleY = scale

                            translationX = offsetX.coerceAtMost(screenWidthPx / 2 + nopePadding + dims.iconLarge.value)
                        },
            )
        } else if (offsetX < -nopePadding) {
            Image(
                painter = painterResource(id = R.drawable.confusion_emoji),
                contentDescription = "",
                modifier =
                    Modifier
                        .size(dims.iconXLarge)
                        .offset(x = (configuration.screenWidthDp / 4f).dp)
                        .graphicsLayer {
                            val scale = 2.0f.coerceAtMost(offsetXToScreenWidthRatio)

                            this.scaleX = scale
                            this.scaleY = scale

                            // The image follows the offset until the offset passes
                            // previousThreshold less the icon size, then stays fixed at that
                            // limit.
                            translationX = if (offsetX > (previousThreshold - dims.iconLarge.value)) offsetX else -screenWidthPx / 2 - nopePadding - dims.iconLarge.value
                        },
            )
        }
    }
}
