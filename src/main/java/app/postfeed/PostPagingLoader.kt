/*
 * Loads the page of up to 50 posts that follows a given post, attaches each post's creator and
 * avatar, and appends the page to the view model's post list. load chains the Firestore query,
 * user lookup and avatar lookup through flatMapLatest, so a newer emission cancels the older
 * chain. It updates shared view model flows for refreshing state, end of list and posts, and uses
 * only the first joined list.
 */
package app.postfeed

import app.comment.creatorsOf
import com.google.firebase.firestore.Query
import app.chat.ErrorResultMapper
import app.chat.PostListFlow
import app.chat.PostsRepositoryImpl
import app.comment.Post
import app.comment.PostWithCreator
import app.firestore.flow.FirestoreFlows
import app.profile.posts.ActionResult
import app.userstate.UserWithAvatar
import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.post.viewmodels.PostViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class PostPagingLoader(
    private val viewModel: PostViewModel,
    private val lastPost: Post,
) {

    /**
     * The repository must be a PostsRepositoryImpl, or the cast throws. Ordering by createdAt and
     * then id, and starting after both values of lastPost, keeps posts that share a createdAt from
     * being skipped or repeated across pages.
     */
    suspend fun load() {
        // Next page of posts, starting after the last loaded one
        (viewModel.getPostsNextUseCase.repository as PostsRepositoryImpl)
            .postsCollection
            .orderBy(Post::createdAt.name, Query.Direction.DESCENDING)
            .orderBy(Post::id.name, Query.Direction.DESCENDING)
            .startAfter(lastPost.createdAt, lastPost.id)
            .limit(50)
            .let { queryFlow ->
                PostListFlow(FirestoreFlows.querySnapshots(queryFlow)).catch { ErrorResultMapper().map(this, it) }
            }
            .flatMapLatest { result ->
                val posts = result.let {
                    // A failed result yields an empty post list, so the chain still runs, with no
                    // creator ids.
                    when (it) {
                        is ActionResult.Success -> {
                            viewModel._noMorePostResult.emit(it.isEnd)
                            it.posts
                        }
                        is ActionResult.Failure -> emptyList()
                    }
                }

                posts.map { it.creatorId }.let { uids ->
                    viewModel.getUsersByUidUseCase.getUsers(uids).flatMapLatest {
                        // joinUserAndAvatar pairs the i-th user with the i-th avatar of this list.
                        viewModel.getAvatarsUseCase.loadAvatarsByIndex(it.map { user -> user.avatar }).joinUserAndAvatar(
                            users = it,
                            posts = posts
                        )
                    }
                }
            }.onStart {
                viewModel._refreshing.emit(true)
            }.catch {
                // A caught error emits nothing, so firstOrNull returns null and _posts stays
                // unchanged.
                viewModel._refreshing.emit(false)
            }.onCompletion {
                // The spinner also stops once the page is taken, as on the other tabs.
                viewModel._refreshing.emit(false)
            }.firstOrNull()?.let { value ->
                viewModel._posts.emit(viewModel._posts.value + value)
            }
    }

    private fun Flow<List<Avatar>>.joinUserAndAvatar(
        users: List<User>,
        posts: List<Post>,
    ): Flow<List<PostWithCreator>> = object : Flow<List<PostWithCreator>> {
        override suspend fun collect(collector: FlowCollector<List<PostWithCreator>>) {
            this@joinUserAndAvatar.collect {
                // zip pairs by position and stops at the shorter list: 3 users and 2 avatars give
                // 2 UserWithAvatar values.
                collector.emit(users.zip(it).map { (user, avatar) ->
                    UserWithAvatar(
                        user = user,
                        avatar = avatar
                    )
                }.creatorsOf(posts).map { (post, userWithAvatar) ->
                    PostWithCreator(
                        post = post,
                        creator = userWithAvatar
                    )
                })
            }
        }
    }
}
