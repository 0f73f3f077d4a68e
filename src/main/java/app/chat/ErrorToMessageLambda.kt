/*
 * Error handler for an ActionResult flow that emits a Failure carrying the full stack trace text.
 */
package app.chat

import app.profile.posts.ActionResult
import kotlinx.coroutines.flow.FlowCollector

class ErrorToMessageLambda : suspend (FlowCollector<ActionResult>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ActionResult>, error: Throwable) {
        collector.emit(ActionResult.Failure(error.stackTraceToString()))
    }
}
