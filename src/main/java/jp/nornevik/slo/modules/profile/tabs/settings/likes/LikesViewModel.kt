package jp.nornevik.slo.modules.profile.tabs.settings.likes

import androidx.lifecycle.ViewModel
import app.cache.clear.SwipeCardDelegateImpl
import flow.g_2
import app.cache.GetAvatarUseCase
import jp.nornevik.slo.common.models.User
import app.matching.GetPostsLikesUseCase
import app.matching.GetProfileLikesUseCase
import app.matching.GetUserUseCase

class LikesViewModel(
    private val getPostsLikesUseCase: GetPostsLikesUseCase,
    private val getProfileLikesUseCase: GetProfileLikesUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val getAvatarUseCase: GetAvatarUseCase,
    private val swipeCardDelegateImpl: SwipeCardDelegateImpl
) : ViewModel() {
    /**
     * This delegates to the swipe-card delegate's matched check for the given pair of uids, and
     * the ViewModel keeps no state of its own.
     */
    fun observeChatRoomExists(currentUid: String, uid: String): g_2<Boolean> = swipeCardDelegateImpl.checkAlreadyMatchedUseCase(currentUid, uid)

    /**
     * The element type is nullable, so consumers must handle null values.
     */
    fun observeUser(uid: String): g_2<User?> = getUserUseCase(uid)
}
