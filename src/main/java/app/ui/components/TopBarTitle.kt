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

/**
 * The home title for a user without premium: the icon followed by the plain title, as
 * PremiumTopBarTitle lays it out.
 */
@Composable
fun TopBarTitle() {
    Row(
        modifier = Modifier.padding(vertical = SloTheme.dimensions.spacerMedium),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            modifier = Modifier.size(SloTheme.dimensions.spacerLarge),
            painter = painterResource(id = R.drawable.slo_icon),
            contentDescription = "",
        )
        SloText(
            text = stringResource(id = R.string.app_bar_title_home),
            style = SloTextStyle.SUBTITLE1,
            color = SloTheme.colors.onSurface
        )
    }
}
