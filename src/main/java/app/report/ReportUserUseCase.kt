/*
 * Each call adds a new report document, so reporting the same user twice stores two.
 */
package app.report

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FieldValue
import jp.nornevik.slo.common.models.User
import kotlinx.coroutines.tasks.await

/** Writes a report of a user into `reports`: who reported, whom and why. */
class ReportUserUseCase(private val reportsCollection: CollectionReference, private val uid: String) {
    suspend operator fun invoke(flaggedUser: User, reason: String) {
        // document() with no path makes a fresh id; await suspends until the write's Task
        // completes and rethrows its failure.
        reportsCollection.document().set(
            mapOf(
                "reporter" to uid,
                "reportee" to flaggedUser.id,
                "reason" to reason,
                "createdAt" to FieldValue.serverTimestamp()
            )
        ).await()
    }
}
