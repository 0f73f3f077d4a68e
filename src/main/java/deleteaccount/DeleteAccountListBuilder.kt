/*
 * Adds the delete-account section to a lazy list. When invoked with a LazyListScope, it appends a
 * single item whose content comes from a DeleteAccountItem that carries all six constructor values
 * unchanged.
 */
package deleteaccount

import analytics.AnalyticsLogger
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.text.AnnotatedString

class DeleteAccountListBuilder(
    private val resources: AnnotatedString,
    private val analytics: AnalyticsLogger,
    private val intentLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val supportEmail: String,
    private val emailSubject: String,
    private val emailBody: String
) : (LazyListScope) -> Unit {

    /**
     * Each call adds another item, so invoking this twice on one scope shows the section twice.
     */
    override fun invoke(lazyScope: LazyListScope) {
        lazyScope.item(
            content = DeleteAccountItem(
                resources = resources,
                analytics = analytics,
                intentLauncher = intentLauncher,
                supportEmail = supportEmail,
                emailSubject = emailSubject,
                emailBody = emailBody
            ).content
        )
    }
}
