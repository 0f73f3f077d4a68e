/*
 * Emits the user's sexual orientation, using a non-empty cached value when one exists. Otherwise
 * it streams the user's document through SexPreferenceFlow.
 */
package app.chat

import logging.Logger2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach

class OrientationLoader(
    private val repository : UserProfileRepository,
    private val uid: String
) {

    suspend operator fun invoke(collector: FlowCollector<String>, cachedValue : String) {
        val flow = if(cachedValue.isNotEmpty()){
            Logger2.log("From Cache: SexualOrientation $cachedValue")
            val source = flowOf(cachedValue)
            source
        }else{
            val doc = repository.usersCollection.document(uid).asFlow()
            // onEach runs fetch before each value reaches the collector, so the cache is updated
            // before the emission.
            SexPreferenceFlow(doc).onEach(NetworkOrientationFetcher(repository)::fetch)
        }
        collector.emitAll(flow)
    }
}
