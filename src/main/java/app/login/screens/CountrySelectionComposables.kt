/*
 * Supplies the title composable for the country code selection app bar, kept as a lambda value so
 * callers can pass it straight into a title slot.
 */
package app.login.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.SloText
import jp.nornevik.slo.R

internal object CountrySelectionComponent {
internal val titleContent: @Composable () -> Unit = {
SloText(
text = stringResource(R.string.app_bar_title_country_code_selection),
color = SloTheme.colors.textPrimary,
style = SloTextStyle.SUBTITLE1
)
}
}
