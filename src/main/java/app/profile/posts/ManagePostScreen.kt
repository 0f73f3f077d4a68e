/*
 * Shows the current user's posts in a lazy list inside a modal bottom sheet layout that confirms
 * deletion. A row calls postIdSetter, which stores the post's id and opens the sheet. The sheet's
 * action runs DeletePostEffect, which deletes that post, reloads the list, clears the id and hides
 * the sheet. postIdState is the only link between the tapped row and the sheet's action, so it
 * must be set before the sheet is shown.
 */
package app.profile.posts

import common.screenBackground
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.slo.SloTheme
import analytics.AnalyticsProvider
import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import androidx.navigation.NavController
import kotlinx.coroutines.launch

/**
 * 投稿管理画面。削除対象の確定判定は `postIdState` が空文字かで行う。
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ManagePostScreen(
    navController: NavController,
    viewModel: ProfileViewModel,
    currentUser: User,
    avatar: Avatar,
) {
    val analytics = AnalyticsProvider.analytics.current
    val listState = rememberLazyListState()
    // Starts as an empty list until the delegate's flow emits, and each emission recomposes the
    // list.
    val postsState by viewModel.managePostDelegateImpl.posts.collectAsState(emptyList())
    // Starts hidden, and the predicate rejects the half-expanded state, so the sheet is either
    // hidden or expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = SheetNotHalfExpandedPredicate
    )
    val scope = rememberCoroutineScope()
    // remember keeps the selected id across recompositions. An empty string means no selection.
    val postIdState =
        remember { mutableStateOf("") }
    // The id is written before show() suspends, so the sheet's delete action already sees it once
    // the sheet is visible.
    val postIdSetter: (String) -> Unit = { postId: String ->
        scope.launch {
            postIdState.value = postId
            sheetState.show()
        }
    }

    // Runs on first composition and again when currentUser changes. Posts load only for a valid
    // user who has none loaded yet, so coming back to a filled list does not reload it.
    LaunchedEffect(currentUser) {
        if (currentUser.isValid && postsState.isEmpty()) {
            viewModel.managePostDelegateImpl.loadMyPosts()
        }
    }

    Column(
        modifier = SloTheme.screenBackground(
            Modifier
                .fillMaxSize()
                .padding(top = SloTheme.dimensions.paddingMedium)
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The sheet content is built from the same scope, state and view model as the rows, so a
        // row selection and its deletion act on one postIdState.
        ModalBottomSheetLayout(
            sheetContent = {
                DeletePostSheet(
                    DeletePostClickAction(scope, analytics, viewModel, sheetState, postIdState)
                )
            },
            sheetState = sheetState,
            sheetShape = SloTheme.shapes.bottomSheet,
        ) {
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = SloTheme.dimensions.paddingMedium),
                state = listState,
            ) {
                // Rows are keyed by post id, so row state follows its post after a delete reorders
                // the list. Ids must be unique, since Compose rejects duplicate keys.
                items(postsState, key = PostIdSelector) { post ->
                    ManagePostRow(post, viewModel, navController, currentUser, avatar, postIdSetter)
                }
            }
        }
    }
}
