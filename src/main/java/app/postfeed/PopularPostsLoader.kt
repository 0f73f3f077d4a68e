/*
 * Fetches the next page of popular posts from Firestore and appends it to the view model's popular
 * list. Query snapshots are mapped, then turned into posts. Their creators are looked up, then the
 * creators' avatars, and the posts are paired with their creators. The refreshing flag is raised
 * when collection starts, and only the first combined list is kept.
 */
package app.postfeed

import app.comment.creatorsOf
import com.google.firebase.firestore.Query
import app.chat.CollectionMapper
import app.chat.PostsRepositoryImpl
import app.chat.StackTraceErrorHandler
import app.comment.Post
import app.comment.PostWithCreator
import app.firestore.flow.FirestoreFlows
import app.profile.posts.ActionResult
import app.userstate.UserWithAvatar
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.post.viewmodels.PostViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the popular posts that follow [lastPost] and appends them to the view model's list.
 */
internal class PopularPostsLoader(
    private val viewModel: PostViewModel,
    private val lastPost: Post,
) {
    suspend fun load() {
        // Only PostsRepositoryImpl exposes postsCollection, so the use case's repository must be
        // that type or this cast throws ClassCastException.
        val repository = viewModel.getPopularPostsNextUseCase.repository as PostsRepositoryImpl
        // Sorting by likes, then emojis, then id gives a total order, so startAfter with the last
        // post's three values resumes right after it, 50 posts at most.
        val query = repository.postsCollection
            .orderBy("likeCount", Query.Direction.DESCENDING)
            .orderBy("emojiCount", Query.Direction.DESCENDING)
            .orderBy("id", Query.Direction.DESCENDING)
            .startAfter(lastPost.likeCount, lastPost.emojiCount, lastPost.id)
            .limit(50)
        val mapperFlow = CollectionMapper(FirestoreFlows.querySnapshots(query))
        // Mapping errors go to StackTraceErrorHandler with the collector, and flatMapLatest drops
        // an older snapshot's lookup when a newer one arrives.
        val onStartFlow = mapperFlow.catch { StackTraceErrorHandler()(this, it) }
            .flatMapLatest(CreatorIdLoader(viewModel)::load)
            .onStart { SetRefreshingTrueAction(viewModel).invoke(this) }
        // firstOrNull stops after one list, so onCompletion then sets refreshing to false whatever
        // the cause; with no emission the list is unchanged. For example, 50 shown posts plus 50
        // new ones become 100.
        onStartFlow.onCompletion { ClearRefreshingOnErrorAction(viewModel).invoke(this, it) }.firstOrNull()?.let { result ->
            viewModel._popularPosts.emit(viewModel._popularPosts.value + result)
        }
    }

    private class CreatorIdLoader(
        private val viewModel: PostViewModel,
    ) {
        suspend fun load(actionResult: ActionResult): Flow<List<PostWithCreator>> {
            val posts = when (val result = actionResult) {
                is ActionResult.Success -> {
                    // Publishes whether this page was the last one.
                    viewModel._noMorePopularPostResult.emit(result.isEnd)
                    result.posts
                }

                is ActionResult.Failure -> emptyList()
            }
            return viewModel.getUsersByUidUseCase.getUsers(posts.map { it.creatorId })
                .flatMapLatest(CreatorAvatarFetcher(viewModel, posts)::fetch)
        }

        private class CreatorAvatarFetcher(
            private val viewModel: PostViewModel,
            private val posts: List<Post>,
        ) {
            /**
             * Avatars are requested in creator order, so avatar i is meant for creator i.
             */
            suspend fun fetch(creators: List<User>): Flow<List<PostWithCreator>> {
                return PostMergeFlow(
                    viewModel.getAvatarsUseCase.loadAvatarsByIndex(creators.map { it.avatar }),
                    creators,
                    posts,
                )
            }

            private class PostMergeFlow(
                private val avatars: Flow<List<Avatar>>,
                private val creators: List<User>,
                private val posts: List<Post>,
            ) : Flow<List<PostWithCreator>> {
                override suspend fun collect(collector: FlowCollector<List<PostWithCreator>>) {
                    avatars.collect(PostMergeCollector(collector, creators, posts))
                }

                private class PostMergeCollector(
                    private val collector: FlowCollector<List<PostWithCreator>>,
                    private val creators: List<User>,
                    private val posts: List<Post>,
                ) : FlowCollector<List<Avatar>> {
                    override suspend fun emit(avatars: List<Avatar>) {
                        // zip pairs items by position and stops at the shorter list. With 3
                        // creators and 2 avatars, only the first two creators get a
                        // UserWithAvatar.
                        collector.emit(
                            creators
                                .zip(avatars) { user, avatar -> UserWithAvatar(user, avatar) }
                                .creatorsOf(posts)
                        )
                    }
                }
            }
        }
    }

    private class SetRefreshingTrueAction(
        private val viewModel: PostViewModel,
    ) {
        suspend fun invoke(collector: FlowCollector<*>) {
            viewModel._refreshing.emit(true)
        }
    }

    private class ClearRefreshingOnErrorAction(
        private val viewModel: PostViewModel,
    ) {
        suspend fun invoke(collector: FlowCollector<*>, cause: Throwable?) {
            viewModel._refreshing.emit(false)
        }
    }
}
