/*
 * Renders the post feed as a lazy column inside a themed full-size column. Each recomposition
 * reports the scroll direction from the list state to the caller. Composing the last row asks the
 * caller for the next page, passing that last post. Every row gets the view model, navigation
 * controller, current user and safety-tools handler.
 */
package post.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.post.viewmodels.PostViewModel
import common.screenModifier
import app.comment.Post
import app.comment.PostWithCreator
import post.components.PostRow
import app.gesture.drag.isScrollingUp
import app.slo.SloTheme

@Composable
fun PostScreen(
  navController: NavController,
  viewModel: PostViewModel,
  posts: List<PostWithCreator>,
  currentUser: User,
  scrollCallback: (ScrollDirection) -> Unit,
  onSafetyToolsClicked: (Post) -> Unit,
  fetchNextPostsCallback: (Post) -> Unit,
) {
  val listState = rememberLazyListState()
  // This runs on every recomposition, so the callback can receive the same direction many times in
  // a row.
  scrollCallback(if (listState.isScrollingUp()) ScrollDirection.UP else ScrollDirection.DOWN)
  Column(
    modifier = SloTheme.screenModifier(
      Modifier.fillMaxSize().padding(top = SloTheme.dimensions.paddingMedium),
    ),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // weight(1f) gives the list the column's remaining height so it scrolls inside it.
    LazyColumn(
      modifier = Modifier.weight(1f).padding(horizontal = SloTheme.dimensions.paddingMedium),
      state = listState,
    ) {
      itemsIndexed(posts) { index, post ->
        // Reaching the last post requests the next page
        if (index == posts.lastIndex) {
          // The last row can recompose, so this request can fire more than once for the same post.
          fetchNextPostsCallback(post.post)
        }
        PostRow(
          post,
          viewModel,
          navController,
          currentUser = currentUser,
          onSafetyToolsClicked = onSafetyToolsClicked,
        )
      }
    }
  }
}
