/*
 * Holds one shared composable lambda that draws the go-back icon, which NavigationBackAction
 * passes as its IconButton content.
 */
package components.topbar

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.slo.LocalSloColors
import app.slo.LocalSloDimensions
import jp.nornevik.slo.R

internal object ComposableSingletonsNavigationBackActionKt {
  val lambda: @Composable () -> Unit = @Composable {
    // Tint and size come from composition locals, so they follow the theme provided where the
    // button is composed.
    Icon(
      painter = painterResource(R.drawable.goback),
      contentDescription = "Go back",
      tint =  LocalSloColors.current.icon,
      modifier = Modifier.size(LocalSloDimensions.current.iconXXSmall)
    )
  }
}
