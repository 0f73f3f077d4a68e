/*
 * Draws a player control bar: a centred play/pause button, optionally flanked by skip and like
 * emojis, with a small expand/collapse arrow at the row's end. The caller owns all state.
 * isPlaying, isExpanded and enabled only pick icons and tint, and each tap goes straight to its
 * callback. The play icon's gradient comes from DrawWithCacheLambda, which hands off to
 * DrawWithContentLambda.
 */
package home.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import jp.nornevik.slo.R
import app.slo.BorderGradient
import app.slo.LocalSloColors
import app.slo.LocalSloDimensions

@Composable
fun CardFABs(
    modifier: Modifier = Modifier,
    isPlaying: Boolean,
    isExpanded: Boolean,
    enabled: Boolean,
    showEmojis: Boolean = true,
    onSkipClicked: () -> Unit,
    onLikeClicked: () -> Unit,
    onPlayClicked: () -> Unit,
    onArrowClicked: () -> Unit,
) {
    // Sizes and tints come from composition locals, so they follow whichever theme provider
    // encloses this call.
    val dimensions = LocalSloDimensions.current
    val colors = LocalSloColors.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Bottom,
    ) {
        // Balances the arrow button on the opposite side
        Spacer(
            modifier = Modifier
                .size(dimensions.buttonXSmall + dimensions.paddingSmall)
        )
        // This spacer and the trailing weighted one each take half the leftover width, which
        // centres the emoji and play group.
        Spacer(
            modifier = Modifier
                .weight(1f)
        )
        // With showEmojis false, both images drop out and the play button is the only item between
        // the weighted spacers.
        if (showEmojis) {
            Image(
                painter = painterResource(R.drawable.confusion_emoji),
                contentDescription = "",
                modifier = Modifier
                    .clickable { onSkipClicked() }
                    .size(dimensions.iconLarge)
            )
        }
        // Padding comes first in the chain, so the border and the iconLarge size sit inside it.
        // The button's footprint therefore grows by paddingSmall on each side.
        FloatingActionButton(
            onClick = onPlayClicked,
            modifier = Modifier
                .padding(dimensions.paddingSmall)
                .border(BorderStroke(3.dp, BorderGradient), CircleShape)
                .size(dimensions.iconLarge),
            shape = CircleShape,
            backgroundColor = colors.primary
        ) {
            // isPlaying false shows the arrowhead and true shows pause. The onPrimary tint is then
            // overdrawn by the gradient wherever the icon has pixels.
            Icon(
                painter = if (!isPlaying) painterResource(R.drawable.play_button_arrowhead)
                else painterResource(R.drawable.pause),
                contentDescription = "",
                modifier = Modifier
                    .size(dimensions.iconMedium)
                    // Offscreen layer so the overlay only tints the icon's own pixels
                    .graphicsLayer(alpha = 0.99f)
                    .drawWithCache(DrawWithCacheLambda),
                tint = colors.onPrimary
            )
        }
        if (showEmojis) {
            Image(
                painter = painterResource(R.drawable.heart_eyes_emoji_v2),
                contentDescription = "",
                modifier = Modifier
                    .clickable { onLikeClicked() }
                    .size(dimensions.iconLarge)
            )
        }
        Spacer(
            modifier = Modifier
                .weight(1f)
        )
        // The button stays clickable when enabled is false, but the tap is dropped. Only the
        // half-alpha icon tint shows that state.
        FloatingActionButton(
            onClick = { if (enabled) { onArrowClicked() } },
            modifier = Modifier.size(dimensions.buttonXSmall),
            backgroundColor = colors.secondary.copy(alpha = 0.3f)
        ) {
            // isExpanded true points the arrow down; false points it up.
            Icon(
                painter = if (isExpanded) { painterResource(R.drawable.arrow_down) }
                else { painterResource(R.drawable.arrow_up) },
                contentDescription = "",
                modifier = Modifier.size(dimensions.iconXXSmall),
                tint = if (enabled) { colors.onSecondary } else { colors.onSecondary.copy(alpha = 0.5f) }
            )
        }
    }
}
