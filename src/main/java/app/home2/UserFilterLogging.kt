package app.home2

import analytics.AnalyticsLogger
import android.os.Bundle
import app.model.UserFilter

/** Logs a changed age range and a changed distance against the values the screen opened with. */
fun AnalyticsLogger.logUserFilterChanged(initialMinAge: Int, initialMaxAge: Int, initialDistance: Int, filter: UserFilter) {
    if (initialMinAge != filter.ageRangeStart || initialMaxAge != filter.ageRangeEnd) {
        logEvent("event_home_age_filter_changed", Bundle().apply {
            putInt("max_age_filter_value", filter.ageRangeEnd)
            putInt("min_age_filter_value", filter.ageRangeStart)
        })
    }
    if (initialDistance != filter.distance) {
        logEvent("event_home_distance_filter_changed", Bundle().apply { putInt("distance_filter_value", filter.distance) })
    }
}
