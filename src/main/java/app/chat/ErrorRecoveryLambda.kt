/*
 * Logs a flow's throwable, then emits LoadResult.Failure so downstream collectors get a failure
 * value instead of the exception.
 */
package app.chat

import logging.Logger2
import app.media.LoadResult
import kotlinx.coroutines.flow.FlowCollector

class ErrorRecoveryLambda : suspend (FlowCollector<LoadResult>, Throwable) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<LoadResult>, t: Throwable) {
        Logger2.logError(t)
        collector.emit(LoadResult.Failure())
    }
}
