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
import app.chat.UserProfileRepository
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

/**
 * Home screen view model
 */

class HomeViewModel internal constructor(
    private val getUsersUseCase: UserSessionHolder,
    private val getCurrentUserUseCase: UserDataQuery,
    private val getSwipesUseCase: SwipeRepoHolder,
    private val saveUserFilterSettingUseCase: PreferencesHolder,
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
    private val showBottomChatBarBadgeUseCase: BadgeHolder,
    private val checkActiveSubscriptionUseCase: SubscriptionStatusUseCase,
   private val audioPlayDelegateImpl: AudioPlayerViewModel,
   private val userInterestsHelperDelegateImpl: InterestsViewModel,
   private val swipeCardDelegateImpl: MatchViewModel2,
   private val locationDelegateImpl: DistanceViewModel,
   private val dispatcher: CoroutineDispatcher,
) : ViewModel(),
    PlaybackControl by audioPlayDelegateImpl


{

    // Stays null until set. While it is null, the default filter in getUsers falls back to age 30.
    private var _currentUser: MutableState<User?> = mutableStateOf(null)

    private var _cards: MutableState<List<UserWithAvatar>> = mutableStateOf(emptyList())

    private val _isRefresh: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isRefresh = _isRefresh
    // Starts non-null from UserMapper.defaultUser(), the same call getUsers uses for its default
    // startAfter.
    private val _retryGetUsers: MutableStateFlow<User?> = MutableStateFlow(UserMapper.defaultUser())
    val retryGetUsers = _retryGetUsers


    // Holds a mutable list that removeUser edits in place, which changes the list without emitting
    // a new value to collectors.
    private val _users: MutableStateFlow<MutableList<UserWithAvatar>> =
        MutableStateFlow(mutableListOf())
    val usersFlow = _users
    private var _loading: MutableState<Boolean> = mutableStateOf(false)

    private val _secretAccessRequest: MutableStateFlow<SupportConfig?> =
        MutableStateFlow(SupportConfig.createDefaultConfig())
    val secretAccessRequest = _secretAccessRequest

    suspend fun getUserFilterSetting(): UserFilter{
        return getUserFilterSettingUseCase.loadSearchPreferences()
    }
    fun removeUser(user: User){
        viewModelScope.launch(dispatcher){

           val cardToRemove = usersFlow.value.firstOrNull {
               it.user.id == user.id
           }
            // Read before the removal below shifts later cards. When no card matches,
            // indexOf(null) gives -1, that -1 still goes to the cache action, and remove(null)
            // leaves the list unchanged.
            val cardToRemoveIndex = usersFlow.value.indexOf(cardToRemove)
            // Throws ClassCastException inside the coroutine if the repository is not a
            // UserProfileRepository.
            val queue = removeSwipeCardFromCache.userDataRepository as UserProfileRepository
           queue.swipeCardQueueCache.execute(RemoveSwipeCardAction(cardToRemoveIndex, null))
            _users.value.remove(cardToRemove)

        }
    }





    // Defaults are evaluated on each call. maxAge is the current user's age plus 5, so 28 gives
    // 33, or 35 when no user is set.
    fun getUsers(
        filter: UserFilter = UserFilter(
            ageRangeEnd = (_currentUser.value?.age ?: 30) + 5),
        startAfter: User = UserMapper.defaultUser(),
        pauseMode: Boolean = false
    ){

        viewModelScope.launch(dispatcher) {

            val loadedUsers = getUsersUseCase(filter, startAfter, pauseMode)
            // Replaces the list with a fresh mutable copy, so later in-place removals do not touch
            // loadedUsers.
            _users.value = loadedUsers.toMutableList()
        }

    }




}
