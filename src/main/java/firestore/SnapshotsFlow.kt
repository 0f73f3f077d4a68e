package firestore

import app.firestore.flow.FirestoreFlows.querySnapshots
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.flow.Flow

/** The query's snapshots as a flow (FirestoreFlows). */
fun Query.getSnapshotsFlow(): Flow<QuerySnapshot> = querySnapshots()
