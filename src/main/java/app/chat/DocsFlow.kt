package app.chat

import app.social.models.PostEmoji
import kc.t_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Converts every document of each query snapshot into a PostEmoji.
class DocsFlow(val upstream: Flow<t_2>) : Flow<List<PostEmoji>> {
    override suspend fun collect(collector: FlowCollector<List<PostEmoji>>) = upstream.collect(Collector(collector))
    class Collector(val collector: FlowCollector<List<PostEmoji>>) : FlowCollector<t_2> {
        // Builds a fresh list per upstream value in iteration order; no documents yields an empty
        // list.
        override suspend fun emit(value: t_2) = collector.emit(value.map { it.j(PostEmoji::class.java) })
    }
}
