/*
 * Passes the stored Throwable to the Logger2 error log when log is called.
 */
package app.chat

import logging.Logger2

class ExceptionLogHandler(private val cause: Throwable) {

    fun log() {
        Logger2.error(cause)
    }
}
