/*
 * Holds three composable lambdas as fields of a singleton object, so each is created once and the
 * same instance is passed wherever a title or icon slot is needed.
 */
package app.home2

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.components.PremiumTopBarTitle
import app.ui.components.TopBarTitle
import jp.nornevik.slo.R
import app.slo.LocalSloColors
import app.slo.LocalSloDimensions

object HomeScreenComposables {
    val homeLambda1: @Composable () -> Unit= @Composable { PremiumTopBarTitle() }
    val homeLambda2: @Composable () -> Unit= @Composable { TopBarTitle() }

    val homeLambda3: @Composable () -> Unit= @Composable {
        // Tint and size are read from the composition locals each time this runs, so the icon
        // follows whatever colors and dimensions the surrounding providers supply.
        Icon(
            painter = painterResource(R.drawable.filter),
            contentDescription = "Filter",
            tint = LocalSloColors.current.icon,
            modifier = Modifier.size(LocalSloDimensions.current.iconXXSmall)
        )
    }

}
