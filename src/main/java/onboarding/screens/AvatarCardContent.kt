/*
 * Draws one avatar from a shared list as a selectable card image: the selected one is fully opaque
 * with a secondary-colored circular border, while the others are drawn at half opacity.
 */
package onboarding.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.nornevik.slo.common.models.Avatar
import app.slo.SloTheme

@Composable
fun ColumnScope.AvatarCardContent(
    selected: Boolean,
    index: Int,
    avatars: State<List<Avatar>>
){
    // Both states draw a 5.dp border, transparent when unselected, so selecting never changes the
    // image's size; index must be valid for avatars.value or the lookup throws.
    Image(
        painter = painterResource(avatars.value[index].drawableRes),
        contentDescription = stringResource(avatars.value[index].contentDescriptionRes),
        modifier = Modifier
            .size(SloTheme.dimensions.avatarMedium)
            .border(5.dp, if (selected) SloTheme.colors.secondary else SloTheme.colors.transparent, CircleShape),
        contentScale = ContentScale.Crop,
        alpha = if (selected) 1.0f else 0.5f
    )
}
