/*
 * Error handler that ignores the throwable and emits false to the collector.
 */
package app.chat

import kotlinx.coroutines.flow.FlowCollector

class EmitFalseOnError{

    suspend operator fun invoke(collector: FlowCollector<Boolean>, it: Throwable) {
        collector.emit(false)
    }
}
