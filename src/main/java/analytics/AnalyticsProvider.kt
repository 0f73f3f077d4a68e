package analytics

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Reading analytics with no provider above throws IllegalStateException.
 */
object AnalyticsProvider {
    // Composition local holding the analytics logger
    val analytics =
        staticCompositionLocalOf<AnalyticsLogger> {
            // No logger was provided for this composition
            error(message = "No analytics provided")
        }
}
