package app.discovery

import app.chat.PrivacyToolsRepository
import app.chat.ProfileFlow
import app.chat.documentFlow
import app.model.SecretAccessRequest
import kotlinx.coroutines.flow.Flow

internal class SecretAccessRequests(
    private val privacyToolsRepository: PrivacyToolsRepository,
    val currentUid: String
) {
    fun observeAccessRequest(
        userId: String
    ): Flow<SecretAccessRequest> {
        // The request id joins the current user's id with the other user's id
        val requestId = currentUid + userId
        return ProfileFlow(
            privacyToolsRepository.secretAccessRequestCollection.document(requestId)
                .documentFlow()
        )
    }
}
