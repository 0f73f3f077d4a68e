/*
 * Collects flows and forwards every value of each one into the wrapped collector c.
 */
package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class b0_2<T>(val c: FlowCollector<T>) : FlowCollector<Flow<T>> {
    suspend fun a(flow: Flow<T>) = c.emitAll(flow)
    override suspend fun emit(value: Flow<T>) = a(value)
}
