package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/** An emoji at the given size. */
@Composable
fun EmojiView(emoji: String, size: Dp) = SloEmojiView(emoji, size = size)
