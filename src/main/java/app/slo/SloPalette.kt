/*
 * Plain top-level constants, built once and outside SloColors, so reassigning theme colours leaves
 * them as they are.
 */
package app.slo

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Fixed colours and brushes the screens draw with, outside SloColors. */
val LikedColor = Color(0xFFE5484D)
val CardBorder = Color(0xFF3A3A42)
val WeeklyEventTextColor = Color(0xFF1F1F24)
val MainLabelBackground = Color(0xCC7C5CFF)

/**
 * Stops run from 0 to 1 with the same colour at both ends, so the gradient's two edges match.
 */
val gradientColorStops: List<Pair<Float, Color>> =
    listOf(0f to Color(0xFF7C5CFF), 0.5f to Color(0xFFFFB300), 1f to Color(0xFF7C5CFF))
val shimmerColorStops: List<Pair<Float, Color>> =
    listOf(0f to Color(0xFFFFB300), 0.5f to Color(0xFFFFF3C4), 1f to Color(0xFFFFB300))

/**
 * With no start or end given, linearGradient runs from the drawn area's top-left corner to its
 * bottom-right corner.
 */
val BorderGradient: Brush = Brush.linearGradient(listOf(Color(0xFF7C5CFF), Color(0xFFFFB300)))
val WeeklyEventGradient: Brush = Brush.linearGradient(listOf(Color(0xFFFFB74D), Color(0xFF81C784)))
val MicButtonBrush: Brush = Brush.linearGradient(listOf(Color(0xFF7C5CFF), Color(0xFFE5484D)))

val OverlayColor = Color(0x66000000)
val IconTint = Color(0xFFE0E0E6)
val IconGradient: Brush = Brush.linearGradient(listOf(Color(0xFF7C5CFF), Color(0xFFFFB300)))
val PremiumGradientStops: List<Pair<Float, Color>> =
    listOf(0f to Color(0xFFFFB300), 0.5f to Color(0xFFFF8A65), 1f to Color(0xFF7C5CFF))
val premiumBorderBrush: Brush = Brush.linearGradient(listOf(Color(0xFFFFB300), Color(0xFF7C5CFF)))
/**
 * verticalGradient spans the full height, with the first colour at the top.
 */
val PremiumBackgroundBrush: Brush = Brush.verticalGradient(listOf(Color(0xFFFFF3C4), Color(0xFFFFB300)))
