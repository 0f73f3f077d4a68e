package app.slo

import androidx.compose.ui.text.font.Font
import jp.nornevik.slo.R

/** The app's font files. */
object SloFonts {
    val base = Font(R.font.open_sans_regular)
}
