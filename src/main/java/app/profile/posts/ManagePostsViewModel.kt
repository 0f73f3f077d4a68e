/*
 * Holds the use cases for managing a user's posts and the posts state that the loadMyPosts and
 * deletePost extensions work with; loadMyPosts replaces that list, while deletePost leaves it
 * unchanged.
 */
package app.profile.posts

import androidx.lifecycle.ViewModel
import app.comment.Post
import app.post.interaction.PostEmojisUseCase
import app.post.interaction.PostMessagesUseCase
import app.post.interaction.PostRepositoryHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow

class ManagePostsViewModel(
    val getMyPostsUseCase: GetMyPostsUseCase,
    val deletePostUseCase: DeletePostUseCase,
    val getPostLikesUseCase: PostRepositoryHolder,
    val getPostEmojisUseCase: PostEmojisUseCase,
    val getCommentsUseCase: PostMessagesUseCase,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Starts empty; internal so the extension functions in this module can emit to it.
     */
    internal val _posts: MutableStateFlow<ArrayList<Post>> = MutableStateFlow(arrayListOf())
    val posts = _posts

}
