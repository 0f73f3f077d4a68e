package app.chat

import kc.g_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits the "avatar" field of each document, or -1 when it is missing.
class AvatarFlow(val upstream: Flow<g_2>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) = upstream.collect(Collector(collector))
    class Collector(val collector: FlowCollector<Int>) : FlowCollector<g_2> {
        // toInt narrows the returned number, so values outside Int range are not preserved.
        override suspend fun emit(value: g_2) = collector.emit(value.f("avatar")?.toInt() ?: -1)
    }
}
