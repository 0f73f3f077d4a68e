package app.chat

import logging.Logger2
import app.media.PagedResult
import flow.FlowCollector
import kotlin.Throwable

internal class CatchErrorLambda: suspend (FlowCollector<PagedResult<Any>>, Throwable) -> Unit {

    /**
     * Emits the failure as a PageFailure item carrying the full stack trace instead of rethrowing.
     */
    override suspend fun invoke(collector: FlowCollector<PagedResult<Any>>, e: Throwable) {
        Logger2.error(e)
        collector.emit(PageFailure(e.stackTraceToString()))
    }
}
