/*
 * Error handler that logs the throwable, then emits LoadResult.Failure so the collector learns of
 * the error.
 */
package app.chat

import logging.Logger2
import app.media.LoadResult
import kotlinx.coroutines.flow.FlowCollector

class LoginErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<LoadResult.Failure>, it: Throwable) {
        Logger2.logError(it)
        collector.emit(LoadResult.Failure())
    }
}
