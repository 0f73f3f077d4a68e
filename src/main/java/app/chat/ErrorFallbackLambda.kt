/*
 * When an error reaches it, emits an empty string downstream and does not rethrow the throwable.
 */
package app.chat

import kotlinx.coroutines.flow.FlowCollector

internal class ErrorFallbackLambda : suspend (FlowCollector<String>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>, th: Throwable) { collector.emit("") }
}
