package jp.nornevik.slo.modules.profile.viewmodels

import androidx.lifecycle.ViewModel
import app.cache.clear.PlaybackControl as AudioPlayDelegate
import app.cache.clear.AudioPlayerViewModel as AudioPlayDelegateImpl
import app.cache.clear.DistanceViewModel as LocationDelegateImpl
import app.cache.clear.MatchViewModel2 as SwipeCardDelegateImpl
import app.cache.clear.InterestsViewModel as UserInterestsHelperDelegateImpl
import androidx.compose.runtime.mutableStateOf
import app.cache.AvatarLoader as GetAvatarUseCase
import app.cache.UserDataQuery as GetCurrentUserUseCase
import app.chat.message.ChatRoomObserver as GetStreakCountUseCase
import app.discovery.SecretAccessRequests as GetSecretAccessRequestsUseCase
import app.discovery.SecretAccessRequester as SaveSendSecretAccessRequestUseCase
import jp.nornevik.slo.common.models.User
import kotlinx.coroutines.flow.Flow

/**
 * AudioPlayDelegate members are forwarded to the injected audioPlayDelegateImpl, so playback state
 * lives in that instance, not here.
 */
class ProfileOverviewViewModel(
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val getAvatarUseCase: GetAvatarUseCase,
    private val getSecretAccessRequestUseCase: GetSecretAccessRequestsUseCase,
    private val saveSecretAccessRequestUseCase: SaveSendSecretAccessRequestUseCase,
    private val getStreaksUseCase: GetStreakCountUseCase,
    private val audioPlayDelegateImpl: AudioPlayDelegateImpl,
    private val swipeCardDelegateImpl: SwipeCardDelegateImpl,
    private val locationDelegateImpl: LocationDelegateImpl,
    private val userInterestsHelperDelegateImpl: UserInterestsHelperDelegateImpl,
) : ViewModel(), AudioPlayDelegate by audioPlayDelegateImpl {
    private val progressState = mutableStateOf(0.0F)
    /**
     * Each "View" property points to the same object as its private field, so writes through
     * either one are seen by both.
     */
    val progressStateView = progressState
    private val _currentStreaks = mutableStateOf(0)
    val currentStreaksView = _currentStreaks
    val badgeCount = mutableStateOf(0)
    val badgeCountView = badgeCount

    // What the overview's helpers call: the chat room and ice-breaker go through the swipe
    // delegate, interests and distance through their helpers.
    val currentStreaks = progressStateView

    fun createChatRoom(currentUser: User, matchedUser: User): Flow<String> =
        swipeCardDelegateImpl.createChatRoom(currentUser, matchedUser)

    fun sendQuestionMessage(chatRoomId: String, hintText: String, question: String) =
        swipeCardDelegateImpl.sendIceBreaker(chatRoomId, hintText, question)

    fun recordInteractionForMewsList(uid: String) = swipeCardDelegateImpl.swipeRight(uid)

    fun getInterestName(name: String): String? = userInterestsHelperDelegateImpl.getLabelWithEmoji(name)

    fun getDistance(geoHash1: String, geoHash2: String): Double =
        locationDelegateImpl.distanceBetween(geoHash1, geoHash2)

    // The overview's user sources under the names its screen reads.
    val avatarUseCase get() = getAvatarUseCase
    val currentUserUseCase get() = getCurrentUserUseCase

    // The secret-access request between the current user and the viewed one (empty if none).
    fun observeRelation(userId: String) = getSecretAccessRequestUseCase.observeAccessRequest(userId)

    fun requestSecretAccess(userId: String) = saveSecretAccessRequestUseCase.requestSecretAccess(userId)

    // The swipe delegate under the name the overview's skip (SetProfileUidAndNavigate) reads.
    val swipeCardDelegate get() = swipeCardDelegateImpl

    // What the overview screen reads: the receiver chosen for a secret-access request, the profile
    // last visited, the level shown from the points, and the voice player behind the play button.
    val selectedReceiver = mutableStateOf("")
    val visitedProfile = mutableStateOf("")
    val points = mutableStateOf(0)
    val level = mutableStateOf(0)
    val levelProgress = mutableStateOf(0f)
    val displayedLevel = mutableStateOf(0)
    val fabState get() = audioPlayDelegateImpl

    /** Choosing another user as the receiver asks them for secret access; choosing oneself only clears the choice. */
    fun selectReceiver(receiver: String) {
        selectedReceiver.value = receiver
        if (receiver != getSecretAccessRequestUseCase.currentUid) requestSecretAccess(receiver)
    }

    fun markProfileVisited(currentUid: String, userId: String) {
        visitedProfile.value = userId
    }
}
