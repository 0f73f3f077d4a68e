/*
 * Collects a flow by running its block against a SafeCollector bound to the collecting coroutine's
 * context.
 */
package flow

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.CancellableFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SafeFlow
import kotlinx.coroutines.flow.internal.SafeCollector

abstract class AbstractFlow<T> : Flow<T>, CancellableFlow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            // Runs the SafeFlow block against the wrapped collector
            (this as SafeFlow<T>).block(safeCollector)
        } finally {
            // Kept in finally so the intercepted continuation is released whether the block
            // returns normally or throws.
            safeCollector.releaseIntercepted()
        }
    }
}
