/*
 * Logs a flow error, then emits a PageFailure holding its stack trace text instead of rethrowing
 * it.
 */
package app.chat

import app.media.PagedResult
import logging.Logger2
import kotlinx.coroutines.flow.FlowCollector

class ErrorEmitLambda : suspend (FlowCollector<PagedResult>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PagedResult>, error: Throwable) {
        Logger2.error(error)
        collector.emit(PagedResult.PageFailure(error.stackTraceToString()))
    }
}
