/*
 * Applies transform to each incoming value and emits the result to the given collector.
 */
package flow

import kotlinx.coroutines.flow.FlowCollector

class c0_2(val transform: suspend (Any?) -> Any?) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) =
        collector.emit(transform(value))
}
