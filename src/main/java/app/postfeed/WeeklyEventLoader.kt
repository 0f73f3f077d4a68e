/*
 * Loads the next page of weekly-event posts and appends it to the view model's list. A Firestore
 * query resumes after the last shown post. Its snapshots become action results, and chained
 * flatMapLatest stages turn each result into posts paired with their creators and avatars. The
 * refreshing flag is raised when collection starts and lowered when it ends, and only the first
 * emitted list is used.
 */
package app.postfeed

import app.comment.creatorsOf
import app.chat.ErrorResultMapper
import app.chat.PostsRepositoryImpl
import app.chat.PostListFlow as QuerySnapshotFlow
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

class WeeklyEventLoader(
    private val viewModel: PostViewModel,
    private val lastPost: Post
) {
    suspend fun load() {
        // The cast expects the use case to be backed by PostsRepositoryImpl; any other repository
        // type throws ClassCastException here.
        val repository = viewModel.getWeeklyEventPostsNextUseCase.repository as PostsRepositoryImpl
        val collection = repository.postsCollection
        // The three orderBy fields match the three startAfter values, forming a cursor: the page
        // starts right after lastPost in that order and holds at most 50 posts.
        val resultQuery = collection.orderBy("likeCount").orderBy("emojiCount").orderBy("id")
            .whereEqualTo("weeklyEvent", true)
            .startAfter(lastPost.likeCount, lastPost.emojiCount, lastPost.id)
            .limit(50)
        val snapshots = FirestoreFlows.querySnapshots(resultQuery)
        // Errors from the snapshot flow are passed to ErrorResultMapper along with the downstream
        // collector instead of propagating.
        val resultFlow = QuerySnapshotFlow(snapshots).catch { ErrorResultMapper().map(this, it) }
        val handler = PostsResultHandler(viewModel)
        // When a newer snapshot result arrives, flatMapLatest cancels the user and avatar lookups
        // still running for the older one.
        val flattenedFlow = resultFlow.flatMapLatest(handler)
        val refreshingStartedFlow = RefreshingStartSetter(viewModel).let { setter ->
            flattenedFlow.onStart(setter)
        }
        // onCompletion also runs on the cancellation that firstOrNull causes after its first
        // value, so refreshing is lowered in that case too.
        val finalFlow = refreshingStartedFlow.onCompletion(RefreshingStopSetter(viewModel))
        // Only the first combined list is taken; null means the flow ended without emitting, and
        // nothing is appended.
        val eventPosts = finalFlow.firstOrNull()
        if (eventPosts != null) {
            val mutableEventPosts = viewModel._weeklyEventPosts
            val currentPosts = viewModel._weeklyEventPosts.value
            // The page goes after the posts already held, e.g. 10 held plus 5 loaded gives 15.
            mutableEventPosts.emit(currentPosts + eventPosts)
        }
    }

    private class PostsResultHandler(
        private val viewModel: PostViewModel
    ) : suspend (ActionResult) -> Flow<List<PostWithCreator>> {

        override suspend fun invoke(result: ActionResult): Flow<List<PostWithCreator>> {
            // A Failure gives an empty list, which still goes on to the user lookup with no
            // creator ids.
            val list = when (result) {
                is ActionResult.Failure -> emptyList()
                is ActionResult.Success -> {
                    val isEnd = result.isEnd
                    // The page's isEnd flag is published before its posts are passed on.
                    viewModel._noMoreWeeklyEventPostResult.emit(isEnd)
                    result.posts
                }
            }
            // Ids follow post order and repeat when one user wrote several posts.
            val creatorIds = ArrayList<String>(list.size)
            for (post in list) {
                creatorIds.add(post.creatorId)
            }
            val userFlow = viewModel.getUsersByUidUseCase.getUsers(creatorIds)
            val flowHandler = AvatarsFlowHandler(viewModel, list)
            return userFlow.flatMapLatest(flowHandler)
        }

        private class AvatarsFlowHandler(
            private val viewModel: PostViewModel,
            private val list: List<Post>
        ) : suspend (List<User>) -> Flow<List<PostWithCreator>> {

            override suspend fun invoke(users: List<User>): Flow<List<PostWithCreator>> {
                // Avatar indexes are collected in the same order as the users that were received.
                val avatarIds = ArrayList<Int>(users.size)
                for (user in users) {
                    avatarIds.add(user.avatar)
                }
                val avatarsFlow = viewModel.getAvatarsUseCase.loadAvatarsByIndex(avatarIds)
                return AvatarMappingFlow(avatarsFlow, users, list)
            }

            private class AvatarMappingFlow(
                private val avatarsFlow: Flow<List<Avatar>>,
                private val users: List<User>,
                private val postsList: List<Post>
            ) : Flow<List<PostWithCreator>> {
                override suspend fun collect(collector: FlowCollector<List<PostWithCreator>>) {
                    // Every avatar list emitted produces a fresh combined list downstream.
                    avatarsFlow.collect(AvatarMappingCollector(collector, users, postsList))
                }

                private class AvatarMappingCollector(
                    private val collector: FlowCollector<List<PostWithCreator>>,
                    private val users: List<User>,
                    private val postsList: List<Post>
                ) : FlowCollector<List<Avatar>> {
                    override suspend fun emit(value: List<Avatar>) {
                        // zip pairs users with avatars by position and stops at the shorter list,
                        // e.g. 3 users and 2 avatars give 2 pairs, so the pairing relies on the
                        // avatars keeping the users' order.
                        val usersWithAvatars = users.zip(value).map { (user, avatar) ->
                            UserWithAvatar(user, avatar)
                        }
                        // Each post and creator pair that creatorsOf returns is wrapped as a
                        // PostWithCreator.
                        val postWithCreators = usersWithAvatars.creatorsOf(postsList).map { (post, userWithAvatar) ->
                            PostWithCreator(post, userWithAvatar)
                        }
                        collector.emit(postWithCreators)
                    }
                }
            }
        }
    }

    private class RefreshingStartSetter(
        private val viewModel: PostViewModel
    ) : suspend (FlowCollector<*>) -> Unit {

        override suspend fun invoke(flowCollector: FlowCollector<*>) {
            // Runs before the upstream query flow is collected.
            viewModel._refreshing.emit(true)
        }
    }

    private class RefreshingStopSetter(
        private val viewModel: PostViewModel
    ) : suspend (FlowCollector<*>, Throwable?) -> Unit {

        override suspend fun invoke(flowCollector: FlowCollector<*>, throwable: Throwable?) {
            // The throwable is ignored, so the flag is lowered whatever ended the flow.
            viewModel._refreshing.emit(false)
        }
    }
}
