/*
 * Rejects a secret access request: logs an analytics event, then writes the status flags into that
 * request's Firestore document.
 */
package profile.secretaccess

import analytics.AnalyticsLogger
import app.chat.BlocklistRepository
import app.model.SecretAccessRequest
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import com.google.firebase.firestore.SetOptions

class RejectSecretAccessAction(
    val analytics: AnalyticsLogger,
    val viewModel: ProfileViewModel,
    val request: SecretAccessRequest
) : () -> Unit {

    override fun invoke() {
        analytics.logEvent("event_home_request_secret_access_rejected")
        val id = request.id
        val repository = viewModel.settingsDelegateImpl.saveSecretAccessRejectedStatusUseCase.privacyToolsRepository as BlocklistRepository
        val document = repository.secretAccessRequestCollection.document(id)
        // The merge option keeps the document's other fields and sets only these three flags, so
        // any earlier approval or revocation is cleared.
        document.set(mapOf("approved" to false, "rejected" to true, "revoked" to false), SetOptions.merge())
    }
}
