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

    /** Logs eventName with the params the block puts. */
    fun logEvent(eventName: String, block: AnalyticsParams.() -> Unit) =
        logEvent(eventName, AnalyticsParams().apply(block).bundle)

    /** Event names the screens log. */
    object AnalyticsEvent {
        const val UPLOAD_PHOTO = "event_upload_photo"
    }
}
