package formatting

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** How the likes lists show when a like was given. */
object FormatHelper {
    /** Whole days since [date]. */
    fun elapsedDays(date: Date): Long = (System.currentTimeMillis() - date.time) / (24L * 60 * 60 * 1000)

    fun elapsedDaysText(days: Int): String = if (days == 1) "1 day ago" else "$days days ago"

    /** The time of day of [date]. */
    fun formatTime(date: Date): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
}
