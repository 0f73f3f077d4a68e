/*
 * Writes a secret access request from the session uid to a receiver as a document whose id is the
 * sender's uid followed by the receiver's id.
 */
package app.discovery

import app.chat.PrivacyToolsRepository
import app.chat.BlocklistRepository
import app.model.SecretAccessRequest
import com.google.firebase.firestore.FieldValue

class SecretAccessRequester(
    private val privacyToolsRepository: PrivacyToolsRepository,
    private val uid: String
) {
    fun requestSecretAccess(receiver: String) {
        val request = SecretAccessRequest(
            id = uid + receiver,
            receiver = receiver,
            sender = uid
        )

        val repo = privacyToolsRepository as BlocklistRepository
        // The same sender and receiver always map to the same document, so a repeated request
        // overwrites the earlier one through set.
        val doc = repo.secretAccessRequestCollection.document(request.id)

        // The returned task is not awaited, and createdAt is filled in by the server rather than
        // the device clock.
        doc.set(
            mapOf(
                "id" to request.id,
                "receiver" to request.receiver,
                "sender" to request.sender,
                "approved" to request.approved,
                "rejected" to request.rejected,
                "revoked" to request.revoked,
                "createdAt" to FieldValue.serverTimestamp()
            )
        )
    }
}
