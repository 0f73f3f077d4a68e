package app.chat

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

// Logs an error caught from a flow.
class LogFlowErrorLambda {
    /**
     * Only logs; no value is emitted after the error.
     */
    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        Logger.logException(error)
    }
}
