// Stand-in for Cloud Firestore's ktx extensions written for this project (over the in-memory store
// of FirebaseFirestore.kt), not the real SDK: the snapshots() flows, as the real ones are built.
package com.google.firebase.firestore.ktx

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.MetadataChanges
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.util.Executors.BACKGROUND_EXECUTOR
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The document's snapshots: the current one, then one after every change, until the flow is cancelled. */
fun DocumentReference.snapshots(metadataChanges: MetadataChanges = MetadataChanges.EXCLUDE): Flow<DocumentSnapshot> =
    callbackFlow {
        val registration = addSnapshotListener(BACKGROUND_EXECUTOR, metadataChanges) { snapshot, exception ->
            if (exception != null) cancel(message = "Error getting DocumentReference snapshot", cause = exception)
            else if (snapshot != null) trySendBlocking(snapshot)
        }
        awaitClose { registration.remove() }
    }

/** The query's snapshots: the current one, then one after every change of its results. */
fun Query.snapshots(metadataChanges: MetadataChanges = MetadataChanges.EXCLUDE): Flow<QuerySnapshot> =
    callbackFlow {
        val registration = addSnapshotListener(BACKGROUND_EXECUTOR, metadataChanges) { snapshot, exception ->
            if (exception != null) cancel(message = "Error getting Query snapshot", cause = exception)
            else if (snapshot != null) trySendBlocking(snapshot)
        }
        awaitClose { registration.remove() }
    }
