package analytics

import android.os.Bundle

/** Builds an event's parameters: logEvent(name) { param(key, value) }. */
class AnalyticsParams {
    val bundle = Bundle()
    fun param(key: String, value: String) = bundle.putString(key, value)
    fun param(key: String, value: Long) = bundle.putLong(key, value)
}

fun AnalyticsLogger.logEvent(eventName: String, block: AnalyticsParams.() -> Unit) =
    logEvent(eventName, AnalyticsParams().apply(block).bundle)
