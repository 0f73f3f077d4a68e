package util

import formatting.FormatHelper
import java.util.Date

/** FormatHelper under the names the post likes list calls. */
object TimeFormatter {
    fun elapsedDays(date: Date): Long = FormatHelper.elapsedDays(date)
    fun daysAgo(days: Int): String = FormatHelper.elapsedDaysText(days)
    fun timeAgo(date: Date): String = FormatHelper.formatTime(date)
}
