/*
 * Deletes the selected post, reloads the user's posts, clears the selection and hides the sheet,
 * in that order. An empty id means no post is selected.
 */
package app.profile.posts

import analytics.AnalyticsLogger
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

/**
 * 選択中の投稿があれば削除して一覧を再読み込みし、対象投稿IDを初期化してからbottom sheetを閉じる。
 */
@OptIn(ExperimentalMaterialApi::class)
suspend fun DeletePostEffect(
    postIdState: MutableState<String>,
    viewModel: ProfileViewModel,
    sheetState: ModalBottomSheetState,
    analytics: AnalyticsLogger
) {
    // With no selected id, nothing is logged or deleted, but the sheet is still hidden.
    if (postIdState.value.isNotEmpty()) {
        analytics.logEvent("event_profile_post_deleted")
        viewModel.managePostDelegateImpl.deletePost(postIdState.value)
        viewModel.managePostDelegateImpl.loadMyPosts()
        // Clearing the id after the reload means a repeated tap finds it empty and deletes
        // nothing.
        postIdState.value = ""
    }
    sheetState.hide()
}
