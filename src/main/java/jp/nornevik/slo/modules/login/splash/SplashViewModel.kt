/*
 * Loads the first app state and, for a logged-in user, runs a fixed series of per-user updates
 * before publishing that state to the splash screen. collectAppState launches one coroutine on the
 * IO dispatcher. It takes the first emission of the app state flow and asks for the current user
 * id. When an id exists, it runs the token, login time, time zone, location, subscription, swipe
 * cache and chat badge steps one after another. The state is written to appStateResult only after
 * all of them return, so navigation waits for them. Cache control calls go to the injected cache
 * object.
 */
package jp.nornevik.slo.modules.login.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.NavBadgeState as BadgeManager
import app.cache.clear.CacheControl
import app.cache.clear.ClearAllCachesViewModel
import devauth.DevAuthState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import app.model.LoadResult
import app.ui.nav.BottomNavItem
import app.geocode.AppStateFlowUseCase
import app.geocode.BottomNavBadgeUseCase
import app.geocode.FcmTokenManager
import app.geocode.LocationFlowUseCase
import app.geocode.LocationUseCase
import app.geocode.SubscriptionSyncUseCase
import app.geocode.SwipeDataUseCase
import app.geocode.ClearAppStateUseCase
import app.geocode.UserSettingsClearer
import app.geocode.UserCredentialUseCase
import permission.hasLocationPermission

class SplashViewModel(
    private val getAppStateUseCase: AppStateFlowUseCase,
    private val checkIfUserLoggedInUseCase: UserCredentialUseCase,
    private val updateFcmTokenUseCase: FcmTokenManager,
    private val updateLastLoginAtUseCase: ClearAppStateUseCase,
    private val updateTimeZoneUseCase: UserSettingsClearer,
    private val updateLocationUseCase: LocationUseCase,
    private val updateSubscriptionUseCase: SubscriptionSyncUseCase,
    private val sendLocationRequestUseCase: LocationFlowUseCase,
    private val shouldShowBadgeForChatUseCase: BottomNavBadgeUseCase,
    private val cleanUpSwipesCacheUseCase: SwipeDataUseCase,
    val getIsDevAuthEnabledUseCase: DevAuthState,
    cacheDelegateImpl: ClearAllCachesViewModel,
    private val dispatcher: CoroutineDispatcher,
    ) : ViewModel(), CacheControl by cacheDelegateImpl {

    /**
     * Null means not loaded yet; the activity ignores null.
     */
    private val _appStateResult: MutableStateFlow<LoadResult?> = MutableStateFlow(null)
    val appStateResult: MutableStateFlow<LoadResult?> = _appStateResult

    fun collectAppState() {
        // Returns immediately; the work continues in viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            val appState = getAppStateUseCase().first()
            val userId = checkIfUserLoggedInUseCase()
            // With no user id every update is skipped, but the state is still published.
            if (userId != null) {
                updateFcmToken(userId)
                updateLastLoginAt(userId)
                updateTimeZone(userId)
                // Permission is checked through the context held by the location use case.
                updateLocation(userId, hasLocationPermission(updateLocationUseCase.context))
                updateSubscriptionCache(userId)
                cleanUpSwipesCache()
                shouldShowBadgeForChat()
            }
            // If any earlier step throws, the coroutine ends before this line and the state stays
            // null.
            _appStateResult.value = appState
        }
    }

    private suspend fun cleanUpSwipesCache() {
        cleanUpSwipesCacheUseCase()
    }

    private suspend fun shouldShowBadgeForChat() {
        // Only the first emission counts; the chat badge is shown when it is true and never hidden
        // here.
        if (shouldShowBadgeForChatUseCase().first()) {
            BadgeManager.showBadge(BottomNavItem.ChatItem)
        }
    }

    private suspend fun updateFcmToken(userId: String) {
        updateFcmTokenUseCase(userId)
    }

    private suspend fun updateLastLoginAt(userId: String) {
        updateLastLoginAtUseCase(userId)
    }

    // Only sends the location once a current location could be obtained
    private suspend fun updateLocation(userId: String, isLocationPermissionGranted: Boolean) {
        if (!isLocationPermissionGranted) {
            return
        }
        // firstOrNull also returns null when the flow completes without emitting.
        if (sendLocationRequestUseCase.observeLocation().firstOrNull() == null) {
            return
        }
        // first() waits for one emission of the update flow; it throws if that flow completes
        // empty.
        updateLocationUseCase.observeLocation(userId).first()
    }

    private suspend fun updateSubscriptionCache(userId: String) {
        updateSubscriptionUseCase(userId)
    }

    private suspend fun updateTimeZone(userId: String) {
        updateTimeZoneUseCase(userId)
    }
}
