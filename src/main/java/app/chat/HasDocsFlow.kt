package app.chat

import kc.t_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits whether each query snapshot holds any documents.
class HasDocsFlow(val upstream: Flow<t_2>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect(Collector(collector))
    class Collector(val collector: FlowCollector<Boolean>) : FlowCollector<t_2> {
        // Emits once per upstream value, so repeated equal results are emitted again rather than
        // deduplicated.
        override suspend fun emit(value: t_2) = collector.emit(!value.y.b.c.isEmpty())
    }
}
