package app.profile.overview

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import jp.nornevik.slo.common.models.Avatar

/**
 * アバターの一覧の表示
 *
 * @param avatarsState アバターの一覧
 * @param selectedIndexState 選択中のアバターのindex
 * @param purchasedProductIdsState 購入済みのproductIdの一覧
 */
fun AvatarList(
    avatarsState: State<List<Avatar>>,
    selectedIndexState: MutableState<Int>,
    purchasedProductIdsState: State<List<String>>,
): LazyGridScope.() -> Unit = {
    items(
        count = avatarsState.value.size,
        key = { index -> avatarsState.value[index].drawableRes },
        itemContent = AvatarGridItemContent(selectedIndexState, avatarsState, purchasedProductIdsState),
    )
}
