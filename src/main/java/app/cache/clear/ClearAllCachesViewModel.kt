/*
 * Clears cached app data from a ViewModel through eight injected clearers. clearCache either runs
 * all eight at once or runs only the flagged ones one after another. In both cases it calls the
 * suspend callback only after the chosen work finishes. All work runs in viewModelScope, so it is
 * cancelled if the ViewModel is cleared before it completes.
 */
package app.cache.clear

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.AppStateCacheClearer
import app.cache.BlocklistCacheClearer
import app.cache.ChatRoomsCacheClearer
import app.cache.MatchedCacheClearer
import app.cache.SubscriptionResetter
import app.cache.SwipeCardQueueCacheClearer
import app.cache.SwipesCacheClearer
import app.cache.UserCacheClearer
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class ClearAllCachesViewModel(
    private val clearUserCacheUseCase: UserCacheClearer,
    private val clearAppStateCacheUseCase: AppStateCacheClearer,
    private val clearMatchedUsersCacheUseCase: MatchedCacheClearer,
    private val clearChatRoomsCacheUseCase: ChatRoomsCacheClearer,
    private val clearSwipeCardQueueCacheUseCase: SwipeCardQueueCacheClearer,
    private val clearSwipesCacheUseCase: SwipesCacheClearer,
    private val clearBlocklistCacheUseCase: BlocklistCacheClearer,
    private val clearSubscriptionCacheUseCase: SubscriptionResetter
) : ViewModel(),
    CacheControl {
    /**
     * When clearAll is true the other eight flags are ignored. Otherwise any mix of them may be
     * set, and with all of them false the callback still runs after doing nothing.
     */
    override fun clearCache(
        clearAll: Boolean,
        clearUser: Boolean,
        clearAppState: Boolean,
        clearMatchedUsers: Boolean,
        clearChatRooms: Boolean,
        clearSwipeQueue: Boolean,
        clearSwipes: Boolean,
        clearBlocklist: Boolean,
        clearSubscriptions: Boolean,
        callback: suspend () -> Unit
    ) {
        if (clearAll) {
            // clear every section in parallel, then notify
            viewModelScope.launch {
                // awaitAll suspends until every one of the eight jobs has completed, so the
                // callback never runs while a clear is still in flight. If a job fails, awaitAll
                // rethrows and the callback is skipped.
                awaitAll(
                    viewModelScope.async { clearUserCacheUseCase.clearUserCache() },
                    viewModelScope.async { clearAppStateCacheUseCase.clearCache() },
                    viewModelScope.async { clearMatchedUsersCacheUseCase.clearMatchedCache() },
                    viewModelScope.async { clearChatRoomsCacheUseCase.clearChatRoomsCache() },
                    viewModelScope.async { clearSwipeCardQueueCacheUseCase.clearSwipeCardQueueCache() },
                    viewModelScope.async { clearSwipesCacheUseCase.clearSwipesCache() },
                    viewModelScope.async { clearBlocklistCacheUseCase.clearBlocklistCache() },
                    viewModelScope.async { clearSubscriptionCacheUseCase.clearSubscriptions() }
                )
                callback.invoke()
            }
            // The return stops the per-flag branch below from also launching after the all-at-once
            // branch.
            return
        }
        // clear sections individually
        viewModelScope.launch {
            // Each selected clearer is awaited before the next flag is checked, so clears run in
            // this fixed order and never overlap. For example, with clearUser and clearSwipes
            // true, the user clear runs to completion, then the swipes clear, then the callback.
            if (clearUser) {
                viewModelScope.async { clearUserCacheUseCase.clearUserCache() }.await()
            }
            if (clearAppState) {
                viewModelScope.async { clearAppStateCacheUseCase.clearCache() }.await()
            }
            if (clearMatchedUsers) {
                viewModelScope.async { clearMatchedUsersCacheUseCase.clearMatchedCache() }.await()
            }
            if (clearChatRooms) {
                viewModelScope.async { clearChatRoomsCacheUseCase.clearChatRoomsCache() }.await()
            }
            if (clearSwipeQueue) {
                viewModelScope.async { clearSwipeCardQueueCacheUseCase.clearSwipeCardQueueCache() }.await()
            }
            if (clearSwipes) {
                viewModelScope.async { clearSwipesCacheUseCase.clearSwipesCache() }.await()
            }
            if (clearBlocklist) {
                viewModelScope.async { clearBlocklistCacheUseCase.clearBlocklistCache() }.await()
            }
            if (clearSubscriptions) {
                viewModelScope.async { clearSubscriptionCacheUseCase.clearSubscriptions() }.await()
            }
            // Reached only after every selected clear has returned without throwing.
            callback.invoke()
        }
    }
}
