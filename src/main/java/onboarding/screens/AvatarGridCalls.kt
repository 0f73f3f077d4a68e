package onboarding.screens

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.profile.overview.AvatarGridItemContent
import jp.nornevik.slo.common.models.Avatar

/**
 * The avatar page's grid items: the first commit's avatar cell (AvatarGridItemContent), selectable,
 * with the lock on avatars that are not free (none is bought during onboarding).
 */
fun LazyGridScope.AvatarGridContent(avatarList: List<Avatar>, selectedIndexState: MutableState<Int>) {
    items(
        count = avatarList.size,
        key = { avatarList[it].drawableRes },
        itemContent = AvatarGridItemContent(selectedIndexState, mutableStateOf(avatarList), noPurchasedAvatars),
    )
}

private val noPurchasedAvatars: State<List<String>> = mutableStateOf(emptyList())
