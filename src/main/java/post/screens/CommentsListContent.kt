/*
 * Builds the comment rows of a lazy list. On each call it snapshots the comments once and adds one
 * CommentRow per comment, with no item keys and the current avatar.
 */
package post.screens

import androidx.compose.runtime.State
import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.common.models.User
import app.comment.Comment
import post.components.CommentRow
import jp.nornevik.slo.modules.post.viewmodels.PostViewModel
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

class CommentsListContent(
  private val commentsState: State<List<Comment>>,
  private val viewModel: PostViewModel,
  private val currentUser: User,
  private val avatarState: State<Avatar?>,
) : Function1<LazyListScope, Unit> {
  override fun invoke(commentListScope: LazyListScope) {
    val comments = commentsState.value
    // The count and each row lookup both use the snapshot above, so indices stay in range for that
    // list.
    commentListScope.items(
      count = comments.size,
      key = null,
      contentType = IndexedItemMapper(NoKeyFunction, comments),
    ) { indexId ->
      CommentRow(
        comments[indexId],
        viewModel,
        currentUser = currentUser,
        avatar = avatarState.value,
      )
    }
  }
}
