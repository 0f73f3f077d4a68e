package app.logging

import timber.log.Timber

/** Debug log of the user queries. */
object DebugLog {
    fun log(message: String) = Timber.d(message)
}
