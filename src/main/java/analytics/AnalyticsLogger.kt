package analytics

import android.os.Bundle

interface AnalyticsLogger {
    /**
     * Callers may omit params; an empty Bundle is passed instead.
     */
    fun logEvent(
        eventName: String,
        params: Bundle = Bundle(),
    )
}
