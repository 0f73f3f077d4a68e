/*
 * Logs the throwable through Logger2, and nothing is emitted.
 */
package app.chat

import logging.Logger2

class ErrorLoggingLambda {

    operator fun invoke(collector: ek.h<*>, error: Throwable) {
        Logger2.error(error)
    }
}
