/*
 * Holds the blocked-users screen's fixed composable slots as object fields, so every call site
 * receives the same lambda instance.
 */
package app.profile.privacy

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.nornevik.slo.R
import app.slo.SloTextStyle
import app.slo.SloTheme

internal object PrivacyManageBlockedUsersSingletons {
    /**
     * The title string is looked up with stringResource during composition, so it follows the
     * current locale.
     */
    val titleContent: @Composable () -> Unit = {
        app.ui.components.SloText(
            text = stringResource(R.string.text_settings_item_privacy_blocked_users),
            color = SloTheme.colors.textPrimary,
            style = SloTextStyle.SUBTITLE1
        )
   }
    /**
     * RowScope receiver lets this fill a row-scoped slot such as a button's content.
     */
    val unblockButtonContent: @Composable RowScope.() -> Unit = {
        app.ui.components.SloText(
            text = stringResource(R.string.text_settings_privacy_secret_access_button_unblock)
        )
   }
}
