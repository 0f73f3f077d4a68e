/*
 * Builds the premium variant of the home top bar title: a row with the app icon followed by the
 * title string, packed at the start and centred vertically. Sizes and padding come from SloTheme
 * dimensions, so the icon and spacing follow the theme.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.slo.SloTextStyle
import app.slo.SloTheme
import jp.nornevik.slo.R

@Composable
fun PremiumTopBarTitle(){
    Row(
        modifier = Modifier.padding(
            vertical = SloTheme.dimensions.spacerMedium
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ){
        // The icon's size reuses the large spacer dimension, so changing that spacer also resizes
        // the icon.
        Image(
            modifier = Modifier.size(SloTheme.dimensions.spacerLarge),
            painter = painterResource(id = R.drawable.slo_icon),
            contentDescription = "",
        )
        SloText(
            text = stringResource(id = R.string.app_bar_title_home_premium),
            style = SloTextStyle.SUBTITLE1,
            color = SloTheme.colors.onSurface
        )
    }
}
