/*
 * Makes a flow cancellable by routing its collection through d_2$a, which checks for cancellation
 * before each value.
 */
package flow

import kotlinx.coroutines.flow.CancellableFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class d_2<T>(val c: Flow<T>) : CancellableFlow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        c.collect(`d_2$a`(collector))
    }
}
