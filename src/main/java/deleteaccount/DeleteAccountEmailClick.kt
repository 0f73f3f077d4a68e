/*
 * Handles a click at a character offset of the delete-account text. If the offset falls inside a
 * range tagged "EMAIL", it logs an analytics event and launches a plain-text send intent prefilled
 * with the support address, subject and body.
 */
package deleteaccount

import analytics.AnalyticsLogger
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.ui.text.AnnotatedString

class DeleteAccountEmailClick(
    private val resources: AnnotatedString,
    private val analytics: AnalyticsLogger,
    private val intentLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val supportEmail: String,
    private val emailSubject: String,
    private val emailBody: String
) : (Int) -> Unit {

    /**
     * intValue is the clicked character offset; passing it as both start and end finds the
     * annotations that cover that one position.
     */
    override fun invoke(intValue: Int) {
        // Only a click on the text annotated as "EMAIL" opens the mail composer.
        resources.getStringAnnotations("EMAIL", intValue, intValue).firstOrNull() ?: return
        analytics.logEvent("event_profile_settings_delete_account_link_clicked")

        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(supportEmail))
        intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject)
        intent.putExtra(Intent.EXTRA_TEXT, emailBody)

        intentLauncher.launch(intent)
    }
}
