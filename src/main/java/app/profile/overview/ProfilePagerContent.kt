/*
 * Builds the header row of the profile pager: a clickable avatar, a gap, then the user's name.
 * Both views read their State values when drawn, so a change to the avatar or user redraws the
 * row.
 */
package app.profile.overview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.ui.components.SloAvatar
import app.ui.components.SloText
import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.common.models.User
import app.slo.SloTextStyle
import app.slo.SloTheme

/**
 * [ProfilePagerScreen]のアバターとユーザー名を表示します.
 *
 * @param avatarState ログイン中のアバター
 * @param navigator ナビゲーション用
 * @param userState ログイン中のユーザー
 */
fun ProfilePagerContent(
    avatarState: State<Avatar>,
    navigator: NavController,
    userState: State<User>,
): @Composable () -> Unit = {
    Row(
        modifier = Modifier.padding(vertical = SloTheme.dimensions.paddingSmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // アバター表示
        SloAvatar(
            size = SloTheme.dimensions.avatarMedium,
            avatar = avatarState.value,
            modifier = Modifier.clickable(onClick = ProfileUserClickHandler(navigator, userState)),
        )
        // The gap uses the theme's medium padding.
        Spacer(modifier = Modifier.width(SloTheme.dimensions.paddingMedium))
        // A null name is shown as empty text instead of failing, so the row still lays out before
        // the user's name is known.
        SloText(
            text = userState.value.name.orEmpty(),
            color = SloTheme.colors.textPrimary,
            style = SloTextStyle.SUBTITLE1,
        )
    }
}
