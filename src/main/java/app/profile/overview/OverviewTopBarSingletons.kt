/*
 * Supplies the profile view top bar title as a composable and as a stored lambda. The title is
 * subtitle-styled text in the theme's primary text color, and the lambda is the same instance on
 * every access.
 */
package app.profile.overview

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.slo.LocalSloColors
import app.slo.SloTextStyle
import app.ui.components.SloText
import jp.nornevik.slo.R

@Suppress("FunctionName")
object OverviewTopBarSingletons {

    @Composable
    fun OverviewTitleContent() {
        SloText(
            text = stringResource(R.string.text_top_bar_profile_view),
            color = LocalSloColors.current.textPrimary,
            style = SloTextStyle.SUBTITLE1
        )
    }

    val overviewTitleContent: @Composable () -> Unit = { OverviewTitleContent() }
}
