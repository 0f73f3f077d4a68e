/*
 * Sends the throwable to Logger2 and emits nothing to the given collector.
 */
package app.chat

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2

class LogErrorSuspendLambda {

    suspend operator fun invoke(collector: FlowCollector<*>, exception: Throwable) {
        Logger2.logError(exception)
    }
}
