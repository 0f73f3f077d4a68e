/*
 * Handles a privacy-policy tap by logging an analytics event and then launching the stored intent
 * through the activity-result launcher, always in that order.
 */
package app.profile.settings

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import analytics.AnalyticsLogger

internal class PrivacyPolicyClick(
    private val analytics: AnalyticsLogger,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val intent: Intent
) : () -> Unit {
    override fun invoke() {
        analytics.logEvent("event_profile_settings_privacy_policy_clicked")
        launcher.launch(intent)
    }
}
