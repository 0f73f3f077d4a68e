package app.util

/** A count as shown beside a heart: 999, 1.2K, 3.4M. */
fun formatCount(count: Int): String = when {
    count >= 999_950 -> String.format(java.util.Locale.US, "%.1fM", count / 1_000_000.0)
    count >= 1_000 -> String.format(java.util.Locale.US, "%.1fK", count / 1_000.0)
    else -> count.toString()
}
