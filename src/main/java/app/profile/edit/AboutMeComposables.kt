/*
 * Holds two fixed composables for the about-me edit screen: a primary-coloured SUBTITLE1 title and
 * a default-styled hint, each reading its text from string resources.
 */
package app.profile.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.slo.LocalSloColors
import app.slo.SloTextStyle
import app.ui.components.SloText
import jp.nornevik.slo.R

object AboutMeComposables {
    /**
     * Colour comes from LocalSloColors at composition time, so it follows the surrounding theme.
     */
    val titleLambda: @Composable () -> Unit = {
        SloText(text = stringResource(R.string.app_bar_title_profile_about_me), color = LocalSloColors.current.textPrimary, style = SloTextStyle.SUBTITLE1)
    }
    val hintLambda: @Composable () -> Unit = {
        SloText(text = stringResource(R.string.text_hint_profile_about_me))
    }
}
