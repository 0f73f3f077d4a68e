package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import logging.Logger2

class FirebaseAnalyticsLogger(
    val firebaseAnalytics: FirebaseAnalytics,
) : AnalyticsLogger {
    override fun logEvent(
        eventName: String,
        params: Bundle,
    ) {
        val bundle =
            Bundle(params).apply {
                // The event name is sent both as Firebase's event name and under the "Event name"
                // key, beside the caller's params.
                putString("Event name", eventName)
            }
        firebaseAnalytics.logEvent(eventName, bundle)
        // The local log line is written after the call to Firebase.
        Logger2.log(message = "Analytics: logEvent - $eventName")
    }
}
