/*
 * Drives the home screen's card deck. It loads candidate users, holds the deck and status in
 * Compose states and StateFlows, and forwards swipes, bookmarks, icebreakers, distance and match
 * checks to injected delegates. Each background action except checkForMatch launches in
 * viewModelScope on the injected dispatcher. Most of those actions hand this view model itself to
 * a helper such as LoadUsersLambda, SaveSettingsSuspend, SecretAccessSuspend or
 * TabSelectionSuspend. The user search joins swipes, blocked ids and paused users with the filter
 * and the signed-in user's own record, then emits paged results. Every PlaybackControl call is
 * delegated to audioPlayDelegateImpl.
 */
package jp.nornevik.slo.modules.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.AvatarRepository
import app.cache.SwipeCardQueueCacheClearer
import app.cache.UserDataQuery
import app.cache.clear.AudioPlayerViewModel
import app.cache.clear.DistanceViewModel
import app.cache.clear.InterestsViewModel
import app.cache.clear.MatchViewModel2
import app.cache.clear.PlaybackControl
import app.chat.UsersRepository
import app.discovery.BadgeHolder
import app.discovery.PreferenceLoader
import app.discovery.PreferencesHolder
import app.discovery.PrivacyToolsHolder
import app.discovery.SecretAccessRequester
import app.discovery.SecretAccessRequests
import app.discovery.SettingsHolder
import app.discovery.SwipeRepoHolder
import app.discovery.UserDataHolder
import app.discovery.UserDataRepoHolder
import app.discovery.UserRepoHolder
import app.discovery.UserSessionHolder
import app.model.UserFilter
import app.profile.update.RemoveSwipeCardAction
import app.ui.support.SupportConfig
import app.user.UserMapper
import app.userstate.UserWithAvatar
import jp.nornevik.slo.common.models.User
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import subscription.SubscriptionStatusUseCase
import app.chat.CachePolicy
import app.chat.SwipesSource
import app.chat.UserSettingsRepository
import app.discovery.AgeFilteredUsersLambda
import app.home.LoadUsersLambda
import app.home.SaveSettingsSuspend
import app.home.SecretAccessSuspend
import app.home.TabSelectionSuspend
import app.home.swipeCardQueueCache
import app.chat.SwipeCardFlow
import app.profile.update.AddSwipeCardsAction
import app.profile.update.execute
import app.home.usersInPausedMode
import app.home.load
import app.media.PagedResult
import app.model.Swipe
import app.userstate.UserState
import app.cache.clear.LoadUserCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * Home screen view model
 */

class HomeViewModel internal constructor(
    private val getUsersUseCase: UserSessionHolder,
    private val getCurrentUserUseCase: UserDataQuery,
    private val getSwipesUseCase: SwipeRepoHolder,
    internal val saveUserFilterSettingUseCase: PreferencesHolder,
    private val getUserFilterSettingUseCase: PreferenceLoader,
    private val getAvatarsUseCase: AvatarRepository,
    private val getBlocklistUseCase: PrivacyToolsHolder,
    private val getUsersInPauseModeUseCase: SettingsHolder,
    private val getSwipeCardQueueCacheUseCase: UserDataHolder,
    private val saveSwipeCardQueueCacheUseCase: UserRepoHolder,
    private val saveSecretAccessRequestUseCase: SecretAccessRequester,
    private val getSecretAccessRequestUseCase: SecretAccessRequests,
    private val removeSwipeCardFromCache: UserDataRepoHolder,
    private val clearSwipeCardQueueCacheUseCase: SwipeCardQueueCacheClearer,
    internal val showBottomChatBarBadgeUseCase: BadgeHolder,
    private val checkActiveSubscriptionUseCase: SubscriptionStatusUseCase,
   private val audioPlayDelegateImpl: AudioPlayerViewModel,
   private val userInterestsHelperDelegateImpl: InterestsViewModel,
   private val swipeCardDelegateImpl: MatchViewModel2,
   private val locationDelegateImpl: DistanceViewModel,
   private val dispatcher: CoroutineDispatcher,
) : ViewModel(),
    PlaybackControl by audioPlayDelegateImpl


{

    // getUsers's default filter reads this value. While it is null, the age range end falls back
    // to 30 + 5 = 35.
    private var _currentUser: MutableState<User?> = mutableStateOf(null)

    private var _cards: MutableState<List<UserState>> = mutableStateOf(emptyList())

    internal val _isRefresh: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isRefresh = _isRefresh
    // Starts at UserMapper.defaultUser() rather than null. Both retryGetUsers and
    // secretAccessRequestFlow return this same flow.
    internal val _retryGetUsers: MutableStateFlow<User?> = MutableStateFlow(UserMapper.defaultUser())
    val retryGetUsers = _retryGetUsers


    // Holds a mutable list; removeUser emits a new copy without the removed card to collectors.
    internal val _users: MutableStateFlow<MutableList<UserWithAvatar>> =
        MutableStateFlow(mutableListOf())
    val usersFlow = _users
    private var _loading: MutableState<Boolean> = mutableStateOf(false)

    // Starts with a default SupportConfig, not null. statusFlow returns this same flow.
    internal val _secretAccessRequest: MutableStateFlow<SupportConfig?> =
        MutableStateFlow(SupportConfig())
    val secretAccessRequest = _secretAccessRequest

    // Suspends until the preference loader returns the stored search preferences, so callers must
    // be inside a coroutine.
    suspend fun getUserFilterSetting(): UserFilter{
        return getUserFilterSettingUseCase.loadSearchPreferences()
    }
    fun removeUser(user: User){
        viewModelScope.launch(dispatcher){

           val cardToRemove = usersFlow.value.firstOrNull {
               it.user.id == user.id
           }
            // Example: with cards A, B and C and user B, the index is 1. If no card matches,
            // firstOrNull gives null and indexOf(null) gives -1, so -1 is what reaches
            // RemoveSwipeCardAction.
            val cardToRemoveIndex = usersFlow.value.indexOf(cardToRemove)
            val queue = removeSwipeCardFromCache
           // The index comes from the list as it was before _users changes below, so the cache and
           // the flow both drop the same position.
           queue.swipeCardQueueCache.execute(RemoveSwipeCardAction(cardToRemoveIndex, null))
            // When cardToRemove is null, remove does nothing. The copy then equals the old list,
            // and StateFlow, which compares by equals, emits nothing.
            _users.update { current -> current.toMutableList().apply { remove(cardToRemove) } }

        }
    }





    // Defaults are evaluated at each call. The filter sets only the age range end, five years
    // above the current user's age: an age of 28 gives 33.
    fun getUsers(
        filter: UserFilter = UserFilter(
            ageRangeEnd = (_currentUser.value?.age ?: 30) + 5),
        startAfter: User = UserMapper.defaultUser(),
        pauseMode: Boolean = false
    ){

        viewModelScope.launch(dispatcher) {

            // LoadUsersLambda is built with this view model and the arguments. It is then invoked
            // with the launched coroutine's scope.
            LoadUsersLambda(pauseMode, this@HomeViewModel, filter, startAfter)(this)
        }

    }





    // The members the screen, the swipe actions and LoadUsersLambda reach this view model by.
    val statusFlow get() = _secretAccessRequest
    val currentUserUseCase get() = getCurrentUserUseCase
    val isRefreshFlow get() = _isRefresh
    val loading get() = _loading
    val secretAccessRequestFlow get() = _retryGetUsers
    val swipeCards get() = _cards
    val audioPlayDelegate get() = audioPlayDelegateImpl
    val swipeCardDelegate get() = swipeCardDelegateImpl
    val altTitleFlag get() = checkActiveSubscriptionUseCase
    val avatarsUseCase get() = getAvatarsUseCase
    val userInterestsHelperDelegate get() = userInterestsHelperDelegateImpl
    // Returns the requester's flow for that user id without collecting it.
    internal fun getSecretAccessRequestUseCase(userId: String) = getSecretAccessRequestUseCase.observeAccessRequest(userId)

    suspend fun clearSwipeCardQueueCacheUseCase() = clearSwipeCardQueueCacheUseCase.clearSwipeCardQueueCache()
    // Wraps the cache's data flow in SwipeCardFlow. Nothing is read until a collector subscribes.
    fun swipeCardQueueCacheUseCase(): Flow<List<UserWithAvatar>> = SwipeCardFlow(getSwipeCardQueueCacheUseCase.swipeCardQueueCache.data)
    // updateData passes the cache's current value to AddSwipeCardsAction and stores what that
    // action returns.
    suspend fun cardsRepository(cards: List<UserWithAvatar>) = getSwipeCardQueueCacheUseCase.swipeCardQueueCache.updateData { AddSwipeCardsAction(cards)(it) }
    // Relies on the repository being a SwipesSource. Each emitted list is then treated as a
    // List<Swipe>.
    fun swipesUseCase(): Flow<List<Swipe>> =
        (getSwipesUseCase.swipeDataRepository as SwipesSource).getSwipes(CachePolicy.CACHE_FIRST).map { it as List<Swipe> }
    // Maps each block record to its blockee, so collectors get only blocked ids for the uid held
    // by the blocklist holder.
    fun blocklistUseCase(): Flow<List<String>> =
        getBlocklistUseCase.privacyToolsRepository.observeBlockees(getBlocklistUseCase.uid).map { list -> list.map { it.blockee } }
    // Relies on the settings repository being a UserSettingsRepository.
    fun userSettingsRepository(): Flow<List<String>> =
        (getUsersInPauseModeUseCase.settingsRepository as UserSettingsRepository).usersInPausedMode()
    fun usersInPauseModeUseCase(swipes: List<Swipe>, blocklist: List<String>, usersInPausedMode: List<String>, filter: UserFilter, currentUser: User): Flow<PagedResult> =
        flow<Any?> {
            // The signed-in user's own document gives the place and the sex searched for.
            val me = getCurrentUserUseCase.execute(CachePolicy.NETWORK_ONLY).first()
            // Each collection fetches the user's record again with NETWORK_ONLY and keeps only the
            // first emission. me.geohash goes to collect and me.sexualOrientation goes to the
            // lambda, while currentUser comes from the caller. The map below casts every emitted
            // item to PagedResult.
            AgeFilteredUsersLambda(filter, currentUser, getUsersUseCase.userDataRepository, getUsersUseCase, me.sexualOrientation, swipes, blocklist, usersInPausedMode).collect(this, me.geohash)
        }.map { it as PagedResult }

    fun setUserId(userId: String) {
        // Returns at once and gives the caller nothing. SecretAccessSuspend receives this view
        // model and the id.
        viewModelScope.launch(dispatcher) { SecretAccessSuspend(this@HomeViewModel, userId).invoke() }
    }
    // Runs synchronously on the caller's thread and returns the location delegate's result
    // unchanged.
    fun getDistanceBetweenGeoHashes(geoHash1: String, geoHash2: String): Double =
        locationDelegateImpl.distanceBetween(geoHash1, geoHash2)
    // This and the three calls below return whatever the requester or the swipe delegate returns,
    // with no coroutine launched here.
    fun bookmark(uid: String) = saveSecretAccessRequestUseCase.requestSecretAccess(uid)
    fun swipeLeft(uid: String) = swipeCardDelegateImpl.swipeLeft(uid)
    fun swipeRight(uid: String) = swipeCardDelegateImpl.swipeRight(uid)
    fun sendIceBreaker(chatRoomId: String, hintText: String, question: String) =
        swipeCardDelegateImpl.sendIceBreaker(chatRoomId, hintText, question)

    /** On a mutual like, makes the chat room and calls onMatch (on the main thread) with the user and the room id. */
    fun checkForMatch(currentUser: User, user: User, onMatch: (User, String) -> Unit) {
        // LoadUserCoroutine gets the swipe delegate, the other user first and the current user
        // second.
        viewModelScope.launch(Dispatchers.Main) { LoadUserCoroutine(swipeCardDelegateImpl, user, currentUser, onMatch).run() }
    }
    /** After a match: the chat tab's badge shows in the bar and goes on in the badge store. */
    fun selectTab() {
        viewModelScope.launch(dispatcher) { TabSelectionSuspend(this@HomeViewModel).invoke() }
    }
    fun saveSettings(ageMin: Int, ageMax: Int, maxDistance: Int) {
        // The three numbers are passed on as given, with no check here that ageMin is at most
        // ageMax.
        viewModelScope.launch(dispatcher) { SaveSettingsSuspend(this@HomeViewModel, ageMin, ageMax, maxDistance).invoke() }
    }
    // ageRangeStart, ageRangeEnd and distance map in that order onto saveSettings. Other fields of
    // the filter are not passed on.
    fun updateUserFilterSetting(filter: UserFilter) = saveSettings(filter.ageRangeStart, filter.ageRangeEnd, filter.distance)
}
