package app.discovery

/**
 * Joins two lists into one.
 */
internal val chatListConcatenator: suspend (List<String>, List<String>) -> List<String> =
    { first, second -> first + second }
