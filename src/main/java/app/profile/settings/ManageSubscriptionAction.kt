/*
 * Click handler that records an analytics event and then opens the configured URL in whatever
 * activity handles ACTION_VIEW.
 */
package app.profile.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import analytics.AnalyticsLogger

class ManageSubscriptionAction(
    private val analytics: AnalyticsLogger,
    private val url: String,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // Logged first, so the click is counted even if the launch below throws.
        analytics.logEvent(
            "event_profile_settings_manage_subscription_clicked",
        )
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        ContextCompat.startActivity(context, intent, Bundle())
    }
}
