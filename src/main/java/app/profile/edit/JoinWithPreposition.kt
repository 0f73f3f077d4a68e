package app.profile.edit

/** "pilot at Sky": title and company joined around the preposition; either part alone if the other is empty. */
fun joinWithPreposition(prefix: String?, sufix: String?, preposition: String): String = when {
    prefix.isNullOrEmpty() -> sufix.orEmpty()
    sufix.isNullOrEmpty() -> prefix
    else -> "$prefix $preposition $sufix"
}
