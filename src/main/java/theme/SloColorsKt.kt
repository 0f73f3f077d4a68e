package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import app.slo.SloColors

/** The compiled name of app.slo's colour local, as the compiled-form screens import it. */
object SloColorsKt {
    val LocalSloColors: ProvidableCompositionLocal<SloColors> get() = app.slo.LocalSloColors
}
