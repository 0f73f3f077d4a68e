package app.ui.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** One emoji as text, dimmed by [alpha]. */
@Composable
fun EmojiView(emoji: String, modifier: Modifier = Modifier, alpha: Float = 1f) {
    Text(text = emoji, modifier = modifier.alpha(alpha))
}
