/*
 * Builds the home screen's list of swipe cards once. A non-empty cached queue is returned as is.
 * Otherwise swipes, the blocklist, paused-mode settings, the filter and the current user feed a
 * paged user query, and the page is unwrapped, given avatars and written back to the cache.
 * Progress is reported through the view model's loading, _isRefresh and _retryGetUsers, and only
 * the first list produced is published to _users.
 */
package app.home

import app.media.PagedResult
import app.model.UserFilter
import app.ui.support.LogFormatter
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import util.UserMapper
import util.emptyUser
import util.isValid
import app.userstate.UserWithAvatar

/**
 * pauseMode only decides whether the cache is cleared first, while filter and currentUser are
 * passed unchanged to the paused-mode query.
 */
class LoadUsersLambda(
    private val pauseMode: Boolean,
    private val viewModel: HomeViewModel,
    private val filter: UserFilter,
    private val currentUser: User,
) {
    /**
     * Suspends until the first list arrives. If the flow ends without emitting, firstOrNull
     * returns null and _users is left untouched.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // If "pauseMode" is true, first clear the cache
        if (pauseMode) { viewModel.clearSwipeCardQueueCacheUseCase() }

        // flatMapLatest cancels a running network chain whenever the cache emits again.
        viewModel.swipeCardQueueCacheUseCase()
            .flatMapLatest { swipes ->
                if (swipes.isNotEmpty()) {
                    // Serve the cached swipe card queue
                    LogFormatter.log("From Cache: swipe card queue: ${swipes.size}")
                    // Cached lists skip the avatar step and the cache write below.
                    flowOf(swipes)
                } else {
                    // Nothing cached: load the users from the network, taking
                    // swipes, the blocklist and the users in paused mode into account
                    viewModel.swipesUseCase()
                        .flatMapLatest { swipeList ->
                            viewModel.blocklistUseCase()
                                .flatMapLatest { blocklist ->
                                    viewModel.userSettingsRepository()
                                        .flatMapLatest { usersInPausedMode ->
                                            viewModel.usersInPauseModeUseCase(
                                                swipeList,
                                                blocklist,
                                                usersInPausedMode,
                                                filter,
                                                currentUser
                                            )
                                        }
                                }
                        }
                        .map { result ->
                            // Unwrap the page result into a list of users
                            when (result) {
                                is PagedResult.PageSuccess -> {
                                    LogFormatter.log("noUserFound: ${result.isEnd}")
                                    // Loading becomes true only for a final, empty page:
                                    // isEnd=true with 0 items gives true, and isEnd=true with 3
                                    // items gives false.
                                    viewModel.loading.value = result.isEnd && result.items.isEmpty()
                                    viewModel._isRefresh.emit(false)
                                    result.items
                                }

                                is PagedResult.PageRetry -> {
                                    LogFormatter.log("retry fetch users}")
                                    // A retry is requested only while loading is false and next
                                    // passes isValid. Otherwise refresh stops and loading is
                                    // forced to true.
                                    if (viewModel.loading.value.not() && UserMapper.isValid(result.next)) {
                                        viewModel._retryGetUsers.emit(result.next)
                                    } else {
                                        viewModel._isRefresh.emit(false)
                                        viewModel.loading.value = true
                                    }
                                    // The empty list still goes on to the avatar step, like the
                                    // failure branch below.
                                    emptyList()
                                }

                                is PagedResult.PageFailure -> {
                                    viewModel._isRefresh.emit(false)
                                    viewModel.loading.value = true
                                    emptyList()
                                }
                            }
                        }
                        .transformLatest<List<User>, List<UserWithAvatar>> { users ->
                            // Load the avatars of the fetched users
                            val avatarIds = users.map { it.avatar }
                            // transformLatest cancels this avatar load if a newer user list
                            // arrives before it finishes.
                            viewModel.avatarsUseCase.load(avatarIds).collect(FlowWrapper(this, users))
                        }
                        .onEach {
                            // Store the fetched swipes in the cache
                            viewModel.cardsRepository(it)
                            // Logged after the list has been handed to cardsRepository.
                            LogFormatter.log("From Network: swipe card queue: ${it.size}")
                        }
                }
            }
            .onStart {
                // onStart runs before the cache is first read, so refresh shows as active during
                // the whole load.
                viewModel._isRefresh.emit(true)
                // Resets the retry target before loading so a value from an earlier call is not
                // kept.
                viewModel._retryGetUsers.value = UserMapper.emptyUser()
            }
            .onCompletion {
                // onCompletion also runs when firstOrNull cancels the flow or an error ends it, so
                // the refresh flag is always cleared.
                viewModel._isRefresh.emit(false)
            }
            .firstOrNull()
            ?.toMutableList()
            ?.let { viewModel._users.emit(it) }
    }
}
