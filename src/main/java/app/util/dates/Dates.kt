package app.util.dates

import java.util.Date

// The date helpers of package dates, under the names the manage-posts row imports.
fun formatDate(date: Date): String = dates.formatDate(date)
fun daysSince(date: Date): Long = dates.daysSince(date)
fun formatTime(millis: Long): String = dates.formatTime(millis)
