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

    /** Event names the screens log under (the profile edit screen's photo upload). */
    object AnalyticsEvent {
        const val UPLOAD_PHOTO = "upload_photo"
    }
}
