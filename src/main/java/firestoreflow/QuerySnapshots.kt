/*
 * Makes FirestoreFlows.querySnapshots callable as an extension on any Query.
 */
package firestoreflow

import app.firestore.flow.FirestoreFlows
import com.google.firebase.firestore.Query

fun Query.querySnapshots() = FirestoreFlows.querySnapshots(this)
