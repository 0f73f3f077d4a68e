/*
 * Lazy-list item that draws a full-width clickable subscriptions text. A tap logs analytics and
 * opens the given URL through ManageSubscriptionAction.
 */
package app.profile.settings

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import analytics.AnalyticsLogger
import app.slo.LocalSloDimensions
import app.slo.SloTextStyle
import app.ui.components.SloClickableText
import jp.nornevik.slo.R

/**
 * The three constructor values are only forwarded to the action, and url is passed on unchecked,
 * so it is first parsed at click time.
 */
class SubscriptionsItem(
    private val analytics: AnalyticsLogger,
    private val url: String,
    private val context: Context,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        SloClickableText(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(LocalSloDimensions.current.paddingLarge),
            text = stringResource(R.string.text_settings_item_subscriptions),
            style = SloTextStyle.BODY1,
            onClick = ManageSubscriptionAction(analytics, url, context),
        )
    }
}
