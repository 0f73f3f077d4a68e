/*
 * A flow error handler that only logs the throwable and emits nothing downstream.
 */
package app.chat

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class ErrorLogHandler {
    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        Logger.error(error)
    }
}
