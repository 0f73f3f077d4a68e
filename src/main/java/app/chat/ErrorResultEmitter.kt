/*
 * Emits an ActionResult.Failure whose message is the full stack trace text of the given error.
 */
package app.chat

import app.profile.posts.ActionResult
import kotlinx.coroutines.flow.FlowCollector

class ErrorResultEmitter {
    private suspend fun FlowCollector<ActionResult>.invoke(error: Throwable) {
        emit(
            ActionResult.Failure(
                message = error.stackTraceToString()
            )
        )
    }
}
