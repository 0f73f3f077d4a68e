package app.discovery

import app.chat.PrivacyToolsRepository
import com.google.firebase.firestore.ktx.snapshots
import kotlinx.coroutines.flow.map
import app.model.SecretAccessRequest
import kotlinx.coroutines.flow.Flow

class SecretAccessRequests(
    private val privacyToolsRepository: PrivacyToolsRepository,
    val currentUid: String
) {
    fun observeAccessRequest(
        userId: String
    ): Flow<SecretAccessRequest> {
        // The request id joins the current user's id with the other user's id
        val requestId = currentUid + userId
        // A request not made yet reads as an empty one.
        return privacyToolsRepository.secretAccessRequestCollection.document(requestId)
                .snapshots()
                .map { it.toObject(SecretAccessRequest::class.java) ?: SecretAccessRequest() }
    }
}
