/*
 * Draws one bottom bar entry. The icon comes from the item's drawable and uses the label as its
 * content description. A small filled circle appears under the icon, but only when the current
 * route equals the item's destination route.
 */
package app.ui.bottombar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.slo.SloTheme
import app.ui.nav.BottomNavItem

/** A bottom bar item's icon, with a dot in indicatorColor under the selected one. */
@Composable
fun BottomNavItemIcon(item: BottomNavItem, currentRoute: String?, indicatorColor: Color) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(
            painter = painterResource(item.iconId),
            contentDescription = item.label,
            modifier = Modifier.size(SloTheme.dimensions.iconSmall),
        )
        // The spacer is drawn for every item, so each icon sits at the same height whether or not
        // its dot shows.
        Spacer(Modifier.height(SloTheme.dimensions.spacerXXSmall))
        // A null currentRoute matches no item, so no dot is drawn during that frame.
        if (currentRoute == item.destination.route) {
            // The dot's diameter is half of iconXXXSmall. For example, an 8.dp size gives a 4.dp
            // circle.
            Box(Modifier.size(SloTheme.dimensions.iconXXXSmall / 2).background(indicatorColor, CircleShape))
        }
    }
}
