package logging

import android.util.Log
import timber.log.Timber

/**
 * The app's logger: every call goes to Timber, whose trees SloApp plants. A Throwable passed
 * as the message is logged as that throwable; a String with args is formatted by Timber.
 */
object Logger {
    fun log(message: Any?, vararg args: Any?) = print(Log.DEBUG, message, args)
    fun logMessage(message: Any?, vararg args: Any?) = print(Log.DEBUG, message, args)
    fun d(message: Any?, vararg args: Any?) = print(Log.DEBUG, message, args)
    fun debug(message: Any?, vararg args: Any?) = print(Log.DEBUG, message, args)
    fun info(message: Any?, vararg args: Any?) = print(Log.INFO, message, args)
    fun logInfo(message: Any?, vararg args: Any?) = print(Log.INFO, message, args)
    fun warn(message: Any?, vararg args: Any?) = print(Log.WARN, message, args)
    fun error(message: Any?, vararg args: Any?) = print(Log.ERROR, message, args)
    fun logError(message: Any?, vararg args: Any?) = print(Log.ERROR, message, args)
    fun logException(message: Any?, vararg args: Any?) = print(Log.ERROR, message, args)
    fun exception(message: Any?, vararg args: Any?) = print(Log.ERROR, message, args)
    fun reportException(message: Any?, vararg args: Any?) = print(Log.ERROR, message, args)

    private fun print(priority: Int, message: Any?, args: Array<out Any?>) =
        if (message is Throwable) Timber.log(priority, message) else Timber.log(priority, message.toString(), *args)
}
