/*
 * Flow error handler that hands the failure cause to Logger2.logError.
 */
package app.chat

import flow.FlowCollector
import logging.Logger2

class ErrorLoggingHandler {
    suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable) {
        Logger2.logError(cause)
    }
}
