/*
 * Handles a flow error by logging it and emitting a PageFailure holding the stack trace text, so
 * collectors receive a value rather than the exception.
 */
package app.chat

import logging.Logger2
import app.media.PagedResult
import app.media.PagedResult.PageFailure
import flow.FlowCollector
import kotlin.Throwable

internal class CatchErrorLambda: suspend (FlowCollector<PagedResult>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<PagedResult>, e: Throwable) {
        Logger2.error(e)
        collector.emit(PageFailure(e.stackTraceToString()))
    }
}
