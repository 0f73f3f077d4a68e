/*
 * Holds two fixed composable lambdas, each rendering one profile job header string in the theme's
 * primary text color, so callers can pass them as ready-made content slots.
 */
package app.profile.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.nornevik.slo.R
import app.ui.components.SloText
import app.slo.SloTheme

object ProfileJobDialogSingletons {
    val jobTitleComposable: @Composable () -> Unit =
        {
            SloText(
                text = stringResource(id = R.string.text_header_profile_job_title),
                color = SloTheme.colors.textPrimary,
            )
        }
    val jobCompanyComposable: @Composable () -> Unit =
        {
            SloText(
                text = stringResource(id = R.string.text_header_profile_job_company),
                color = SloTheme.colors.textPrimary,
            )
        }
}
