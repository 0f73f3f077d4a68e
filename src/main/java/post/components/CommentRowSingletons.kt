/*
 * Holds one stored composable lambda that draws the more_vertical drawable at the theme's small
 * icon size, tinted with the theme icon color, so callers pass the same instance on every
 * recomposition.
 */
package post.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.slo.SloTheme
import jp.nornevik.slo.R

internal object CommentRowSingletons {
    /**
     * Because this is a var, reassigning it changes the icon for every later composition that
     * reads it.
     */
    var moreIcon: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.more_vertical),
            contentDescription = "",
            modifier = Modifier.size(SloTheme.dimensions.iconSmall),
            tint = SloTheme.colors.icon
        )
    }
}
