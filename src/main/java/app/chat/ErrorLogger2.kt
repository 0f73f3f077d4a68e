/*
 * Sends the Throwable given at construction to Logger2 as an error.
 */
package app.chat

import logging.Logger2

class ErrorLogger2(private val cause: Throwable) {

    fun log() {
        Logger2.error(cause)
    }
}
