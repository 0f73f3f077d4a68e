/*
 * Logs the throwable and ignores the collector, so nothing is emitted in its place.
 */
package app.chat

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2

class LogErrorLambda {

    suspend operator fun invoke(collector: FlowCollector<*>, exception: Throwable) {
        Logger2.logError(exception)
    }
}
