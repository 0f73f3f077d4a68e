/*
 * Draws the chat detail top bar's "more" icon, tinted in the theme's surface colour.
 */
package chat.input

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.slo.SloTheme
import jp.nornevik.slo.R

/** The top bar's "more" icon (ChatDetailTopBarComposables.topBarMoreIconLambda in plain form). */
@Composable
internal fun topBarMoreIconLambda() {
    // The icon is sized by the theme's small icon dimension, and "More" is the label accessibility
    // services read.
    Icon(
        painter = painterResource(R.drawable.more),
        contentDescription = "More",
        modifier = Modifier.size(SloTheme.dimensions.iconSmall),
        tint = SloTheme.colors.surface
    )
}
