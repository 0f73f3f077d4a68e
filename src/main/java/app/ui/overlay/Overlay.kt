package app.ui.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A black layer at the given alpha that dims what is drawn under it. */
@Composable
fun Overlay(modifier: Modifier = Modifier, alpha: Float) {
    Box(modifier = modifier.background(Color.Black.copy(alpha = alpha)))
}
