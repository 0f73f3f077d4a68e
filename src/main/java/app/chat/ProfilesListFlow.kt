/*
 * Maps each Firestore query snapshot to the list of SecretAccessRequest objects built from its
 * documents, emitting one list per snapshot.
 */
package app.chat

import app.model.SecretAccessRequest
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfilesListFlow(
    private val upstream: Flow<QuerySnapshot>
) : Flow<List<SecretAccessRequest>> {

    override suspend fun collect(collector: FlowCollector<List<SecretAccessRequest>>) {
        upstream.collect(ProfilesListCollector(collector))
    }

    // Parses all documents of the snapshot at once
    class ProfilesListCollector(
        private val collector: FlowCollector<List<SecretAccessRequest>>
    ) : FlowCollector<QuerySnapshot> {

        override suspend fun emit(value: QuerySnapshot) {
            // Unlike the message list, an empty snapshot is not treated as a failure and emits an
            // empty list.
            val profiles = value.toObjects(SecretAccessRequest::class.java)
            collector.emit(profiles)
        }
    }
}
