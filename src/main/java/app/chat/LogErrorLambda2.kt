/*
 * Flow error handler that logs the throwable through Logger2 and emits nothing to the collector.
 */
package app.chat

import logging.Logger2
import kotlinx.coroutines.flow.FlowCollector

class LogErrorLambda2 : suspend (FlowCollector<*>, Throwable) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<*>, t: Throwable) {
        Logger2.logError(t)
    }
}
