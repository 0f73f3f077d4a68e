package app.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** An emoji in a box of the given size. */
@Composable
fun EmojiView(emoji: String, size: Dp) = EmojiView(emoji = emoji, modifier = Modifier.size(size))
