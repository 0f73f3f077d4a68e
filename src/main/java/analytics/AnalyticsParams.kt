package analytics

import android.os.Bundle

/** The params of one event, put by name (AnalyticsLogger.logEvent's block). */
class AnalyticsParams {
    val bundle = Bundle()

    fun param(key: String, value: String) = bundle.putString(key, value)
    fun param(key: String, value: Long) = bundle.putLong(key, value)
    fun param(key: String, value: Double) = bundle.putDouble(key, value)
}
