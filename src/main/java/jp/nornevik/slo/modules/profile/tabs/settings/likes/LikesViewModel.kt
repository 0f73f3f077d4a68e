/*
 * Gives the likes screens their data as Flows: whether two users are already matched, users with
 * null results dropped, avatars by index, and who liked the current user's posts. Post likes start
 * from a Firestore query on posts whose creatorId is the current uid. PostListFlow wraps that
 * query, and flatMapLatest hands each result to PostFeedCollector, so a newer snapshot cancels the
 * collection started for the older one.
 */
package jp.nornevik.slo.modules.profile.tabs.settings.likes

import androidx.lifecycle.ViewModel
import app.cache.clear.SwipeCardDelegateImpl
import app.cache.clear.checkAlreadyMatchedUseCase
import app.matching.invoke
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.filterNotNull
import app.chat.PostListFlow
import app.chat.PostsRepositoryImpl
import app.firestore.flow.FirestoreFlows.querySnapshots
import app.matching.PostFeedCollector
import app.social.models.PostLike
import jp.nornevik.slo.common.models.Avatar
import app.cache.AvatarLoader as GetAvatarUseCase
import jp.nornevik.slo.common.models.User
import app.matching.PostSourceContext as GetPostsLikesUseCase
import app.matching.SwipeRepositoryHolder as GetProfileLikesUseCase
import app.matching.UserRepositoryHolder as GetUserUseCase

/**
 * Keeps no state of its own; every call builds its Flow again from an injected use case or
 * delegate.
 */
class LikesViewModel(
    private val getPostsLikesUseCase: GetPostsLikesUseCase,
    private val getProfileLikesUseCase: GetProfileLikesUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val getAvatarUseCase: GetAvatarUseCase,
    private val swipeCardDelegateImpl: SwipeCardDelegateImpl
) : ViewModel() {
    /**
     * Emits true when currentUid and uid are already matched, taken from
     * checkAlreadyMatchedUseCase on the swipe-card delegate.
     */
    fun observeChatRoomExists(currentUid: String, uid: String): Flow<Boolean> = swipeCardDelegateImpl.checkAlreadyMatchedUseCase(currentUid, uid)

    /**
     * A missing user emits nothing, so the rows keep their placeholder user.
     */
    fun observeUser(uid: String): Flow<User> = getUserUseCase(uid).filterNotNull()

    /**
     * Who liked the current user's posts: their posts (creatorId), then each post's likedUsers
     * merged newest first, without the user's own likes (PostFeedCollector).
     */
    fun observePostsLikes(): Flow<List<PostLike>> =
        PostListFlow(
            (getPostsLikesUseCase.postDataRepository as PostsRepositoryImpl).postsCollection
                .whereEqualTo("creatorId", getPostsLikesUseCase.uid)
                .querySnapshots()
        ).flatMapLatest(PostFeedCollector(getPostsLikesUseCase)::collect)

    /**
     * Looks up the avatar at the numeric index through the avatar use case's execute.
     */
    fun observeAvatar(index: Int): Flow<Avatar> = getAvatarUseCase.execute(index)

    /** Who liked the current user's profile (ProfileLikesScreen). */
    val profileLikesUseCase: GetProfileLikesUseCase get() = getProfileLikesUseCase

    /**
     * Exposes the avatar use case itself for callers that need more than observeAvatar's
     * single-index Flow.
     */
    val avatarUseCase: GetAvatarUseCase get() = getAvatarUseCase
}
