/*
 * Error handler that only logs the throwable and emits nothing.
 */
package app.chat

import logging.Logger2
import kotlinx.coroutines.flow.FlowCollector

class ErrorLogger4() {

    suspend operator fun invoke(collector: FlowCollector<*>, it: Throwable) {
        Logger2.logError(it)
    }
}
