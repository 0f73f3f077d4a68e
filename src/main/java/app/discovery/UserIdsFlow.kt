/*
 * Maps each emitted list of swipes to the list of their ids by wrapping the downstream collector,
 * giving one output per input list. An empty swipe list yields an empty id list.
 */
package app.discovery

import app.model.Swipe
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserIdsFlow(
    private val upstream: Flow<List<Swipe>>
) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        upstream.collect(UserIdCollector(collector))
    }

    class UserIdCollector(
        private val collector: FlowCollector<List<String>>
    ) : FlowCollector<List<Swipe>> {
        override suspend fun emit(swipes: List<Swipe>) {
            collector.emit(swipes.map { it.id })
        }
    }
}
