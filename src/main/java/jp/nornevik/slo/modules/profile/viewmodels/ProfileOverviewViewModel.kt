package jp.nornevik.slo.modules.profile.viewmodels

import androidx.lifecycle.ViewModel
import app.cache.clear.AudioPlayDelegate
import app.cache.clear.AudioPlayDelegateImpl
import app.cache.clear.LocationDelegateImpl
import app.cache.clear.SwipeCardDelegateImpl
import app.cache.clear.UserInterestsHelperDelegateImpl
import c0.t
import app.cache.GetAvatarUseCase
import app.cache.GetCurrentUserUseCase
import app.chat.message.GetStreakCountUseCase
import app.discovery.GetSecretAccessRequestsUseCase
import app.discovery.SaveSendSecretAccessRequestUseCase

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
    private val progressState = t(0.0F)
    /**
     * Each "View" property points to the same object as its private field, so writes through
     * either one are seen by both.
     */
    val progressStateView = progressState
    private val _currentStreaks = t(0)
    val currentStreaksView = _currentStreaks
    private val badgeCount = t(0)
    val badgeCountView = badgeCount
}
