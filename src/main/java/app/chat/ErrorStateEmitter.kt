/*
 * Logs a flow error, then emits LoadResult.Failure so that collectors see a failed state.
 */
package app.chat

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import app.model.LoadResult

class ErrorStateEmitter() {

    suspend operator fun invoke(collector: FlowCollector<LoadResult>, error: Throwable) {
        Logger.error(error)
        collector.emit(LoadResult.Failure())
    }
}
