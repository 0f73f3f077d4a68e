/*
 * Converts a flow of Firestore document snapshots into a flow of their geohash values.
 */
package app.chat

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GeohashFlow(
    private val source: Flow<DocumentSnapshot>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(GeohashCollector(collector))
    }

    class GeohashCollector(
        private val collector: FlowCollector<String>
    ) : FlowCollector<DocumentSnapshot> {
        override suspend fun emit(value: DocumentSnapshot) {
          // A missing geohash field yields an empty string, so every snapshot still produces
          // exactly one emission.
          collector.emit(value.getString("geohash") ?: "")
        }
    }
}
