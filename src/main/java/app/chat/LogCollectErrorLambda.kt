package app.chat

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

// Logs an error caught from a flow.
class LogCollectErrorLambda {
    /**
     * Nothing is emitted to collector, so no replacement value follows the error.
     */
    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        Logger.logException(error)
    }
}
