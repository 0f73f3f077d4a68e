/*
 * Error handler that ignores the throwable and emits an empty string instead.
 */
package app.chat

import kotlinx.coroutines.flow.FlowCollector

class ErrorFallbackLambda2 : suspend (FlowCollector<String>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<String>, throwable: Throwable) {
        collector.emit("")
    }
}
