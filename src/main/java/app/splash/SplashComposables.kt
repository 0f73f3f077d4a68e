/*
 * Supplies a composable lambda that shows the home app bar title as display-styled text.
 */
package app.splash

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.slo.SloTextStyle
import app.ui.components.SloText
import jp.nornevik.slo.R

object SplashComposables {
    /**
     * Typed with an `AnimatedVisibilityScope` receiver, so it can only be invoked inside animated
     * visibility content.
     */
    val appBarTitleLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        SloText(
            text = stringResource(R.string.app_bar_title_home),
            style = SloTextStyle.DISPLAY,
        )
    }
}
