package app.profile.overview

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.nornevik.slo.common.models.Avatar
import app.slo.SloTheme

/**
 * アバター選択のカード内に表示するアバター画像
 *
 * @param isSelected アバターが選択中かどうか
 * @param avatar アバターの表示用データ
 */
fun ProfileAvatarItem(
    isSelected: Boolean,
    avatar: Avatar,
): @Composable ColumnScope.() -> Unit = {
    Image(
        painter = painterResource(a1.r0_2.l(avatar.drawableRes)),
        contentDescription = stringResource(a1.r0_2.n(avatar.contentDescriptionRes)),
        modifier = Modifier
            .size(SloTheme.dimensions.avatarLarge)
            .border(
                width = 5.dp,
                color = if (isSelected) SloTheme.colors.primary else SloTheme.colors.surfaceVariant,
                shape = CircleShape,
            ),
        contentScale = ContentScale.Crop,
        alpha = if (isSelected) 1f else 0.5f,
    )
}
