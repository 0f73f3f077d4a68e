/*
 * Supplies the body of a lazy list: when invoked on a LazyListScope it reads the current posts and
 * emits one ManagePostItem per post, each given the same view model, NavController, user, avatar
 * and callback.
 */
package app.profile.posts

import app.comment.Post
import androidx.navigation.NavController
import androidx.compose.runtime.State
import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

/**
 * Implementing Function1 lets an instance be passed wherever a LazyListScope lambda is expected.
 */
class ProfileLazyColumnBlock(
    private val itemsState: State<List<Post>>,
    private val viewModel: ProfileViewModel,
    private val listState: NavController,
    private val user: User,
    private val avatar: Avatar,
    private val onAction: (String) -> Unit
) : Function1<LazyListScope, Unit> {

    override fun invoke(p0: LazyListScope) {

        // The State is read on each invocation, so items reflect its current value.
        val posts = itemsState.value
        // Keys are post.id, so ids must be unique in the list, as Compose rejects duplicate keys.
        p0.items(
            items = posts,
            key = { post -> post.id }
        ) { post ->
            ManagePostItem(
                post,
                viewModel,
                listState,
                user,
                avatar,
                onAction
            )
        }
    }

}
