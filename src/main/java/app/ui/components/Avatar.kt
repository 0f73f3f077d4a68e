package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import jp.nornevik.slo.common.models.Avatar

/** SloAvatar under the name the home cards import. */
@Composable
fun Avatar(modifier: Modifier = Modifier, size: Dp, avatar: Avatar) =
    SloAvatar(modifier = modifier, size = size, avatar = avatar)
