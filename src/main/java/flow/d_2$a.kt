/*
 * Wraps a collector so that each emit first checks that the coroutine is active, throwing
 * CancellationException if it was cancelled.
 */
package flow

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class `d_2$a`<T>(val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        coroutineContext.ensureActive()
        collector.emit(value)
    }
}
