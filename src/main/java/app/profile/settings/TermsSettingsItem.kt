/*
 * Shows a clickable terms-of-use row whose tap logs an event and opens the terms URL. Each
 * composition combines an activity-result launcher that ignores results, an intent made from the
 * URL resource, and a new TermsOfServiceClick.
 */
package app.profile.settings

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import analytics.AnalyticsLogger
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.SloClickableText
import jp.nornevik.slo.R

internal class TermsSettingsItem(
    private val analytics: AnalyticsLogger
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
    ) {
        // IgnoreResult is passed as the result callback, so nothing is done when the opened
        // activity returns.
        val launcher = rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            IgnoreResult,
        )
        val url = stringResource(id = R.string.slo_terms_of_use_url)
        // The intent is remembered without keys, so it keeps the URL read on first composition
        // across later recompositions.
        val intent: Intent = remember { createOpenUrlIntent(url) }
        SloClickableText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(SloTheme.dimensions.paddingLarge),
            text = stringResource(
                id = R.string.text_settings_item_terms,
            ),
            style = SloTextStyle.BODY1,
            onClick = TermsOfServiceClick(
                analytics = analytics,
                launcher = launcher,
                intent = intent,
            ),
        )

    }
}
