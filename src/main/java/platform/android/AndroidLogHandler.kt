/*
 * Forwards java.util.logging records to android.util.Log. Levels above INFO map to WARN, INFO
 * stays INFO, and anything lower becomes DEBUG. Nothing is written unless the tag is loggable at
 * that level, and a thrown exception's stack trace is appended to the message.
 */
package platform.android

import android.util.Log
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord
import kotlin.math.min

/**
 * A simple handler that writes log messages to [android.util.Log].
 */
object AndroidLogHandler : Handler() {

    override fun flush() {
    }

    override fun publish(record: LogRecord) {
        // Known loggers map to fixed tags; others use the logger name cut to the 23-char tag limit
        val tag = AndroidLog.loggerTags[record.loggerName] ?: record.loggerName.take(23)
        val level = when {
            record.level.intValue() > Level.INFO.intValue() -> Log.WARN
            record.level.intValue() == Level.INFO.intValue() -> Log.INFO
            else -> Log.DEBUG
        }

        var message = record.message
        val t = record.thrown
        if (Log.isLoggable(tag, level)) {
            if (t != null) {
                message = StringBuilder(message).append("\n").append(Log.getStackTraceString(t)).toString()
            }

            // Each line is printed on its own and cut into chunks of at most 4000 characters, so a
            // 9000-character line prints as 4000, 4000 and 1000.
            var i = 0
            val length = message.length
            while (i < length) {
                var newline = message.indexOf('\n', i)
                newline = if (newline != -1) newline else length
                do {
                    val end = min(newline, i + 4000)
                    val part = message.substring(i, end)
                    Log.println(level, tag, part)
                    i = end
                } while (i < newline)
                // Steps past the newline; after the last line this moves i beyond length and ends
                // the loop.
                i++
            }
        }
    }

    override fun close() {
    }
}
