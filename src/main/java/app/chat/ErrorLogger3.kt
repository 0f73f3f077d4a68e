/*
 * Logs a flow error and emits nothing; the collector goes unused.
 */
package app.chat

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class ErrorLogger3 {
    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        Logger.error(error)
    }
}
