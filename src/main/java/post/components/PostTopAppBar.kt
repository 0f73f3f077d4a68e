/*
 * Builds a top bar with the default title on the left and, on the right, a row of two tappable
 * icons: one for adding a post, one for notifications. Each icon only calls its matching callback,
 * and the bar keeps no state of its own.
 */
package post.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.components.DefaultTopBarTitle
import app.ui.components.SloTopBar
import jp.nornevik.slo.R
import app.slo.SloTheme

@Composable
fun PostTopAppBar(onNotificationClick: () -> Unit, onAddPostClick: () -> Unit) {
    SloTopBar(
        left = { DefaultTopBarTitle() },
        right = {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Padding comes before size and clickable in the chain, so the end spacing lies
                // outside the tap area, which stays exactly iconSmall.
                Icon(
                    painter = painterResource(id = R.drawable.add_circle),
                    contentDescription = stringResource(R.string.description_new_post),
                    modifier = Modifier
                        .padding(end = SloTheme.dimensions.spacerMedium)
                        .size(SloTheme.dimensions.iconSmall)
                        .clickable(onClick = { onAddPostClick() }),
                    tint = SloTheme.colors.icon
                )
                // Uses the same modifier chain and tint as the add icon, so both icons get equal
                // size, spacing and tap area.
                Icon(
                    painter = painterResource(id = R.drawable.bell),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = SloTheme.dimensions.spacerMedium)
                        .size(SloTheme.dimensions.iconSmall)
                        .clickable(onClick = { onNotificationClick() }),
                    tint = SloTheme.colors.icon
                )
            }
        }
    )
}
