package app.util.numbers

/** A count as the rows show it. */
fun formatCount(count: Int): String = count.toString()
