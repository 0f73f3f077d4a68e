package onboarding.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.slo.SloTheme
import jp.nornevik.slo.common.models.Avatar

/**
 * The avatar page's grid items: one picture per avatar, its drawable found by the name the
 * catalogue gives; tapping one selects its index. The selected one is opaque with a ring.
 */
fun LazyGridScope.AvatarGridContent(avatarList: List<Avatar>, selectedIndexState: MutableState<Int>) {
    items(avatarList.size, key = { avatarList[it].drawableRes }) { index ->
        val context = LocalContext.current
        val avatar = avatarList[index]
        val selected = selectedIndexState.value == index
        Image(
            painter = painterResource(context.resources.getIdentifier(avatar.drawableRes, "drawable", context.packageName)),
            contentDescription = avatar.drawableRes,
            modifier = Modifier
                .size(SloTheme.dimensions.avatarMedium)
                .border(5.dp, if (selected) SloTheme.colors.secondary else SloTheme.colors.transparent, CircleShape)
                .clickable { selectedIndexState.value = index },
            contentScale = ContentScale.Crop,
            alpha = if (selected) 1.0f else 0.5f,
        )
    }
}
