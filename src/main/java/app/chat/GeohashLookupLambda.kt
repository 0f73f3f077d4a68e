/*
 * Supplies a geohash to a collector. It uses a non-empty cached value when one is given and
 * otherwise reads the geohash from the uid's Firestore document.
 */
package app.chat

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import logging.Logger2

class GeohashLookupLambda(
    private val repository: UsersRepository,
    private val uid: String
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>, geohash: String) {

        return collector.emitAll(
            if (geohash.isNotEmpty()) {
                // An empty string counts as a cache miss.
                Logger2.log("From Cache: Geohash $geohash")
                flowOf(geohash)
            } else {
                // onEach runs its action before forwarding, so each network geohash is written to
                // the cache before the collector receives it.
                GeohashFlow(
                    FirestoreUtils
                        .documentFlow(
                            repository.usersCollection,
                            uid,
                            "usersCollection.document(uid)"
                        ))
                .onEach { GeohashNetworkLambda(repository)(it) }
            }
        )
    }
}
