package app.logging

import timber.log.Timber

/** Holds the debug tree the app plants (AppHiltWrapper); logging itself is logging.Logger. */
object Logger2 {
    open class Base : Timber.DebugTree()
}
