/*
 * Logs a flow error and neither emits nor rethrows, leaving the collector untouched.
 */
package app.chat

import logging.Logger2
import kotlinx.coroutines.flow.FlowCollector

class ErrorLogLambda : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(first: FlowCollector<Any?>, error: Throwable) {
        Logger2.error(error)
    }
}
