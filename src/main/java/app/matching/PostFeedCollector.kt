/*
 * Turns a post-loading result into a live stream of likes: on success each post's like flow is
 * chained through combine, and on failure one empty list is emitted. Nothing is emitted until
 * every post's flow has produced a value.
 */
package app.matching

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import app.social.models.PostLike
import app.profile.posts.ActionResult

class PostFeedCollector(private val postContext: PostSourceContext) {

    fun collect(state: ActionResult): Flow<List<PostLike>> =
        when (state) {
            is ActionResult.Success -> {
                // Merges the likes of every post into one flow, newest first, without the current user's own likes
                state.posts
                    .map { post -> postContext.postLikesDataRepository.observeLikedUsers(post.id) }
                    .fold(flowOf(emptyList<PostLike>())) { acc, next ->
                        combine(acc, next) { currentPosts, newPosts ->
                            (currentPosts + newPosts.filterNot {
                                it.uid == postContext.uid
                            }).sortedByDescending { it.createdAt }
                        }
                    }
            }

            is ActionResult.Failure -> {
                flowOf(emptyList())
            }
        }
}
