package app.chat

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits an empty string in place of an upstream error.
 */
class EmptyErrorEmitter {
    /**
     * The throwable is dropped, so downstream cannot tell an error from an empty string.
     */
    suspend fun emitEmpty(collector: FlowCollector<String>, throwable: Throwable) {
        collector.emit("")
    }
}
