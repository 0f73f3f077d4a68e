/*
 * Builds the home screen's top bar title from an app drawable and a string resource, with spacing,
 * size and colour taken from the theme.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.slo.SloTextStyle
import app.slo.SloTheme
import jp.nornevik.slo.R

/**
 * Home top bar title: the app icon followed by the home title, centred vertically. Padding and
 * icon size come from SloTheme.dimensions.
 */
@Composable
fun DefaultTopBarTitle() {
    // Only vertical padding is applied, so the row's horizontal placement is left to the
    // surrounding top bar.
    androidx.compose.foundation.layout.Row(
        modifier =
        androidx.compose.ui.Modifier.padding(
            vertical = SloTheme.dimensions
                .paddingSmall
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The empty content description gives the icon no spoken label of its own.
        Image(
            painter = painterResource(
                R.drawable.slo_icon
            ),
            modifier = androidx.compose.ui.Modifier.size(
                SloTheme.dimensions
                    .iconStandard
            ),
            contentDescription = ""
        )
        // The title string is looked up from resources at composition, so it follows the device's
        // current locale.
        SloText(
            color = SloTheme.colors
                .textPrimary,
            text = stringResource(
                R.string.app_bar_title_home
            ),
            style = SloTextStyle.SUBTITLE1
        )
    }
}
