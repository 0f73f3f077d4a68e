package app.slo

import androidx.compose.ui.graphics.Color

/** SloCard presets: each size but NONE has its own container colour. */
enum class CardSize(val value: Color) {
    NONE(Color.Unspecified),
    SMALL(Color(0xFF2C2C33)),
    MEDIUM(Color(0xFF26262D)),
    LARGE(Color(0xFF1F1F24)),
}
