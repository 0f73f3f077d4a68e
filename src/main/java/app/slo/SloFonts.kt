package app.slo

import androidx.compose.ui.text.font.DeviceFontFamilyName
import androidx.compose.ui.text.font.Font

/**
 * The app's base font. Until res/font/open_sans_regular is in the build this is the device's
 * sans-serif; then it becomes Font(R.font.open_sans_regular).
 */
object SloFonts {
    val base = Font(DeviceFontFamilyName("sans-serif"))
}
