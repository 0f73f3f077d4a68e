package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** EmojiView called with the emoji as `text`. */
@Composable
fun EmojiView(text: String, modifier: Modifier = Modifier) = EmojiView(emoji = text, modifier = modifier)
