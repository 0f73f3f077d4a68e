package app.shared

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.slo.SloTheme

/** The theme's background colour behind the content. */
@Composable
fun Modifier.themedBackground(theme: SloTheme): Modifier = background(SloTheme.colors.background)
