/*
 * Holds a single composable lambda, created once and shared by every caller, that draws the likes
 * label in SUBTITLE1 style and the theme's primary color.
 */
package likes

import androidx.compose.runtime.Composable
import jp.nornevik.slo.R
import androidx.compose.ui.res.stringResource
import app.ui.components.SloText
import app.slo.SloTextStyle
import app.slo.SloTheme

internal object LikesPagerSingletons {
    val likesPagerLambda: @Composable() () -> Unit = {
        SloText(
            text = stringResource(R.string.text_settings_item_likes),
            style = SloTextStyle.SUBTITLE1,
            color = SloTheme.colors.primary,
        )
    }
}
