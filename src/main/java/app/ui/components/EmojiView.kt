/*
 * Shows an emoji string through a platform text view inside Compose. The factory builds the
 * AppCompatTextView once and sets its text, size, centering, black color and alpha. The update
 * block re-applies text, color and alpha on later recompositions.
 */
package app.ui.components

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import app.slo.LocalSloDimensions

@Composable
fun SloEmojiView(
    emoji: String,
    modifier: Modifier = Modifier,
    size: Dp = LocalSloDimensions.current.emojiStandard,
    alpha: Float = 1.0f,
) {
    AndroidView(
        factory = { ctx ->
            AppCompatTextView(ctx).apply {
                text = emoji
                // The Dp number is passed to the text view's setTextSize(float), which reads it as
                // sp, so a size of 24.dp gives 24sp text.
                textSize = size.value
                textAlignment = View.TEXT_ALIGNMENT_CENTER
                // The color is fixed to black in both factory and update, so it does not follow
                // the theme.
                setTextColor(Color.Black.toArgb())
                setAlpha(alpha)
            }
        },
        modifier = modifier,
        update = { view ->
            view.text = emoji
            view.setTextColor(Color.Black.toArgb())
            view.setAlpha(alpha)
        }
    )
}

/** The callers' name for SloEmojiView: one emoji, dimmed by [alpha]. */
@Composable
fun EmojiView(emoji: String, modifier: Modifier = Modifier, alpha: Float = 1f) =
    SloEmojiView(emoji, modifier, alpha = alpha)
