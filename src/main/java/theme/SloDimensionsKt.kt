package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import app.slo.SloDimensions

/** The compiled name of app.slo's dimension local, as the compiled-form screens import it. */
object SloDimensionsKt {
    val LocalSloDimensions: ProvidableCompositionLocal<SloDimensions> get() = app.slo.LocalSloDimensions
}
