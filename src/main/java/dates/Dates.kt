package dates

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A post's date as the feed shows it, e.g. "2026/12/16". */
fun formatDate(date: Date): String = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(date)

/** Whole days from [date] to now. */
fun daysSince(date: Date): Long = (System.currentTimeMillis() - date.time) / (24L * 60 * 60 * 1000)

/** The time of day of [millis], e.g. "09:41". */
fun formatTime(millis: Long): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(millis))
