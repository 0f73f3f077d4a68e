package app.slo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** The colour of content on the background, at the given alpha. */
@Composable
@ReadOnlyComposable
fun SloTheme.contentColor(alpha: Float = 1f): Color = colors.onBackground.copy(alpha = alpha)
