package app.report

import app.comment.Post
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FieldValue
import kotlinx.coroutines.tasks.await

/** Writes a report of a post into `reports`: who reported, whose post, which post and why. */
class ReportPostUseCase(private val reportsCollection: CollectionReference, private val uid: String) {
    suspend operator fun invoke(post: Post, reason: String) {
        reportsCollection.document().set(
            mapOf(
                "reporter" to uid,
                "reportee" to post.creatorId,
                "postId" to post.id,
                "reason" to reason,
                "createdAt" to FieldValue.serverTimestamp()
            )
        ).await()
    }
}
