/*
 * Turns Firestore snapshot listeners into cold Flows. Each collection of a returned flow registers
 * a fresh listener bound to its producer scope. The two plain functions give Java callers entry
 * points that delegate to the extensions.
 */
package app.firestore.flow

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

object FirestoreFlows {

    @JvmStatic
    fun DocumentReference.documentSnapshots(): Flow<DocumentSnapshot> {
        // Each collection registers its own listener. registration.remove() is passed to awaitClose, so
        // the listener is detached when this producer ends.
        return callbackFlow<DocumentSnapshot> {
            val listener = CollectionListener(this)
            val registration = this@documentSnapshots.addSnapshotListener(listener)
            // awaitClose suspends until the channel closes or the collector cancels. Without it,
            // callbackFlow throws IllegalStateException when the block returns.
            awaitClose { registration.remove() }
        }
    }

    @JvmStatic
    fun Query.querySnapshots(): Flow<QuerySnapshot> {
        // Same setup as documentSnapshots.
        return callbackFlow<QuerySnapshot> {
            val listener = DocumentListener(this)
            val registration = this@querySnapshots.addSnapshotListener(listener)
            awaitClose { registration.remove() }
        }
    }

    @JvmName("documentSnapshotsOf")
    fun documentSnapshots(document: DocumentReference): Flow<DocumentSnapshot> = document.documentSnapshots()

    @JvmName("querySnapshotsOf")
    fun querySnapshots(query: Query): Flow<QuerySnapshot> = query.querySnapshots()
}
