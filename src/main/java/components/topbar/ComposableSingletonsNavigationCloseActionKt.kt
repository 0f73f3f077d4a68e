/*
 * Holds one shared composable lambda that draws the close icon, which NavigationCloseAction passes
 * as its IconButton content; it uses the Material 3 Icon.
 */
package components.topbar

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.slo.LocalSloColors
import app.slo.LocalSloDimensions
import jp.nornevik.slo.R

internal object ComposableSingletonsNavigationCloseActionKt {
  val lambda: @Composable () -> Unit = @Composable {
    // Uses iconXSmall, whereas the back icon uses iconXXSmall.
    Icon(
        painter = painterResource(R.drawable.close),
        contentDescription = "Close",
        tint =  LocalSloColors.current.icon,
        modifier = Modifier.size(LocalSloDimensions.current.iconXSmall)
    )
  }
}
