/*
 * Runs when the avatar screen is left. It logs an analytics event and runs the view model's index
 * use case only if the chosen avatar can be used, then always navigates back. If the selected
 * index is outside the list, a default Avatar() is used in its place.
 */
package app.profile.overview

import app.avatar.invoke
import subscription.invoke
import analytics.AnalyticsLogger
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.modules.profile.viewmodels.ProfileAvatarSelectionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import navigation.navigateBack

/**
 * アバター選択時のアナリティクス送信
 *
 * @param analytics アナリティクスの送信
 * @param viewModel [ProfileAvatarSelectionViewModel]
 * @param navigator ナビゲーション用
 * @param avatarsState アバターの一覧
 * @param selectedIndexState アバターの選択インデックスの保持
 * @param purchasedProductIdsState 購入済みProductIdの一覧
 */
fun AvatarSelectionEffect(
    analytics: AnalyticsLogger,
    viewModel: ProfileAvatarSelectionViewModel,
    navigator: NavController,
    avatarsState: State<List<Avatar>>,
    selectedIndexState: MutableState<Int>,
    purchasedProductIdsState: State<List<String>>,
): suspend CoroutineScope.() -> Unit = {
    val selected = avatarsState.value.getOrNull(selectedIndexState.value) ?: Avatar()
    if (selected.isFree || purchasedProductIdsState.value.contains(selected.productId)) {
        // アバターを選択して画面を離れたことを送信
        val bundle = Bundle()
        // The avatar's drawableRes value is sent as its id under the "avatar_id" key.
        bundle.putString(
            "avatar_id",
            selected.drawableRes
        )
        analytics.logEvent("event_avatar_selected", bundle)

        // collect() suspends until the use case's flow completes, so navigateBack below runs only
        // after that. The index passed comes from the view model's avatarIndexState, not from
        // selectedIndexState.
        viewModel.avatarIndexUseCase(viewModel.avatarIndexState.value).collect()
    }

    // アバター選択画面を閉じる
    navigator.navigateBack()
}
