package app.slo

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** Paints the played part of a waveform. */
val ProgressBrush: Brush = SolidColor(Color(0xFFFFB300))
