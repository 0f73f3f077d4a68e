/*
 * Turns a caught error into an ActionResult.Failure holding the full stack trace text and emits it
 * to the given collector.
 */
package app.chat

import app.profile.posts.ActionResult
import flow.FlowCollector

class ErrorEmitter2 {

    private var collector: FlowCollector<ActionResult>? = null
    private lateinit var error: Throwable


    suspend operator fun invoke(collector: FlowCollector<ActionResult>, error: Throwable) {
        this.collector = collector
        this.error = error
        val failure = ActionResult.Failure(this.error.stackTraceToString())
        this.collector = null
        collector.emit(failure)
    }

}
