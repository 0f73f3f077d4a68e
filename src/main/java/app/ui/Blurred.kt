package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp

/** Blurs the content by radius dp; 0 leaves it sharp. */
fun Modifier.blurred(radius: Int): Modifier = if (radius > 0) blur(radius.dp) else this
