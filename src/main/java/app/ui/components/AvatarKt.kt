package app.ui.components

import a1.r0_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import jp.nornevik.slo.common.models.Avatar

@Composable
fun SloAvatar(modifier: Modifier = Modifier, size: Dp, avatar: Avatar) {
    // A zero description id means none exists, so an empty string is passed rather than looking up
    // resource 0, which has no string.
    Image(
        painterResource(r0_2.l(avatar.drawableRes)),
        r0_2.n(avatar.contentDescriptionRes).takeIf { it != 0 }?.let { stringResource(it) } ?: "",
        modifier
            .clip(b0.g_2.a)
            .size(size),
        contentScale = o1.f_2.a_2.b
    )
}
