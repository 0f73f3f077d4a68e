/*
 * Holds one throwable so it can be passed to Logger2 later.
 */
package app.chat
import logging.Logger2

class ErrorLogger(
    private val error: Throwable
) {
    fun log() {
        Logger2.logError(error)
    }
}
