/*
 * Draws a tappable row made of an optional leading image, the text and an optional trailing icon,
 * with no ripple shown on press. The outer Box takes the clicks, while the caller's modifier goes
 * on the inner Row, so the caller's padding or size stays inside the tappable area. When enabled
 * is false, clicks do nothing and the text is drawn at half alpha.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.slo.SloTextStyle
import app.slo.SloTheme

@Composable
fun SloClickableText(
    modifier: Modifier = Modifier,
    color: Color = SloTheme.colors.link,
    text: String,
    style: SloTextStyle = SloTextStyle.CAPTION,
    textAlign: TextAlign = TextAlign.Start,
    enabled: Boolean = true,
    leadingImage: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    softWrap: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    onClick: (() -> Unit)?,
) {
    // removes the ripple effect and disables the button
    val interactionSourceButton = remember {
        // Remember keeps one interaction source across recompositions instead of creating a new
        // one each time.
        MutableInteractionSource()
    }

    Box(
        modifier = Modifier
            .clickable(
                interactionSource = interactionSourceButton,
                indication = null,
                enabled = enabled,
            ) { if (enabled) onClick?.invoke() }
            .wrapContentSize(),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = when (textAlign) {
                // Only Start and End keep their side; every other alignment, including Left, Right
                // and Justify, centers the row's content.
                TextAlign.Start -> Arrangement.Start
                TextAlign.End -> Arrangement.End
                else -> Arrangement.Center
            },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The small spacer is only added when an image is present, so plain text has no
            // leading gap.
            leadingImage?.let { image ->
                image()

                Spacer(
                    modifier = Modifier.width(SloTheme.dimensions.spacerSmall),
                )
            }
            SloText(
                text = text,
                color = if (enabled) color else color.copy(alpha = 0.5f),
                style = style,
                textAlign = textAlign,
                maxLines = maxLines,
            )
            // Same as the leading image, but with the spacer placed before the icon.
            trailingIcon?.let { icon ->
                Spacer(
                    modifier = Modifier.width(SloTheme.dimensions.spacerSmall),
                )
                icon()

            }
        }
    }

}
