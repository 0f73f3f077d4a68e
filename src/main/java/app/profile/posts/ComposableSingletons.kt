/*
 * Keeps one composable lambda in an object so every caller reuses the same instance; it draws the
 * more_vertical icon, sized and tinted from the Slo locals, with an empty content description.
 */
package app.profile.posts

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.slo.LocalSloColors
import app.slo.LocalSloDimensions
import jp.nornevik.slo.R

object ComposableSingletons {
    // More-options icon shown on a post row
    val manageRowContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.more_vertical),
            contentDescription = "",
            modifier = Modifier.size(LocalSloDimensions.current.iconSmall),
            tint = LocalSloColors.current.icon
        )
    }

}
