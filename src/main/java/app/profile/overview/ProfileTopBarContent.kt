package app.profile.overview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.ui.components.SloClickableText
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.User
import app.slo.SloTheme

/**
 * [ProfilePagerScreen]のタイトルバーのアクションを表示します.
 *
 * @param navigator ナビゲーション用
 * @param userState ログイン中のユーザー
 */
fun ProfileTopBarContent(
    navigator: NavController,
    userState: State<User>,
): @Composable RowScope.() -> Unit = {
    SloClickableText(
        text = stringResource(R.string.text_top_bar_action),
        color = SloTheme.colors.onPrimary,
        leadingImage = {
            Icon(
                imageVector = Icons.Default.Person,
                contentDescription = null,
                tint = SloTheme.colors.primary
            )
        },
        trailingIcon = {
            Icon(
                imageVector = Icons.AutoMirrored.Default.KeyboardArrowRight,
                contentDescription = null,
                tint = SloTheme.colors.primary
            )
        },
        onClick = ProfileUserClickHandler(navigator, userState),
    )
}
