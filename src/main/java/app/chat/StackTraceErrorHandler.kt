/*
 * Flow error handler that emits an ActionResult.Failure carrying the full stack trace text of the
 * cause.
 */
package app.chat

import app.profile.posts.ActionResult
import kotlinx.coroutines.flow.FlowCollector

class StackTraceErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<ActionResult>, cause: Throwable) {
        collector.emit(ActionResult.Failure(cause.stackTraceToString()))
    }
}
