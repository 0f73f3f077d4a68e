/*
 * Commits the filter choices when invoked. It compares the current age range and distance with
 * their initial values, logs an analytics event for each one that changed, then saves the settings
 * and hands a UserFilter to the callback. Every comparison and stored value truncates the float
 * state with toInt, so the events, the saved settings and the callback all get the same whole
 * numbers.
 */
package app.home2

import android.os.Bundle
import app.model.UserFilter
import j0.MutableState
import jp.nornevik.slo.modules.home.HomeViewModel
import kotlin.ranges.ClosedFloatingPointRange
import se.b_2
import analytics.AnalyticsLogger

internal class FilterApplyAction(private val analytics: AnalyticsLogger, private val viewModel: HomeViewModel, private val filterCallback: b_2<UserFilter>, private val initialMinAge: MutableState<Int>, private val ageRange: MutableState<ClosedFloatingPointRange<Float>>, private val initialMaxAge: MutableState<Int>, private val initialDistance: MutableState<Int>, private val distance: MutableState<Float>) :
    () -> Unit {
    override fun invoke() {
        // A change in either bound logs one event that carries both bounds. For example, a range
        // of 18.7..35.2 becomes 18 and 35, so initial values of 18 and 35 log nothing.
        if (readInitialMinAge(initialMinAge) != readAgeRange(ageRange).start.toInt() || readInitialMaxAge(
                initialMaxAge
            ) != readAgeRange(ageRange).endInclusive.toInt()
        ) {
            val bundle = Bundle().apply {
                putInt("max_age_filter_value", readAgeRange(ageRange).endInclusive.toInt())
                putInt("min_age_filter_value", readAgeRange(ageRange).start.toInt())
            }
            analytics.logEvent("event_home_age_filter_changed", bundle)
        }
        if (readInitialDistance(initialDistance) != readFilterDistance(distance).toInt()) {
            val bundle = Bundle().apply {
                putInt("distance_filter_value", readFilterDistance(distance).toInt())
            }
            analytics.logEvent("event_home_distance_filter_changed", bundle)
        }
        // Saving and the callback run whether or not any value changed.
        viewModel.saveSettings(
            ageMin = readAgeRange(ageRange).start.toInt(),
            ageMax = readAgeRange(ageRange).endInclusive.toInt(),
            maxDistance = readFilterDistance(distance).toInt()
        )
        filterCallback.a(
            UserFilter(
                readAgeRange(ageRange).start.toInt(),
                readAgeRange(ageRange).endInclusive.toInt(),
                readFilterDistance(distance).toInt()
            )
        )
    }
}
