package app.home

import app.cache.SwipeCardQueueCacheClearer
import app.chat.UserSettingsRepository
import app.discovery.UserDataHolder
import app.discovery.UserDataRepoHolder
import app.userstate.UserWithAvatar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await
import com.google.firebase.firestore.ktx.snapshots

/**
 * The swipe card queue: the cards loaded and not swiped yet, served before the network. It is kept
 * in memory for the process (the on-disk SwipeCardQueue store stays out of the build).
 */
object SwipeCardQueueCache {
    private val queue = MutableStateFlow<List<UserWithAvatar>>(emptyList())

    fun cards(): Flow<List<UserWithAvatar>> = queue

    fun add(cards: List<UserWithAvatar>) {
        queue.value = queue.value + cards
    }

    /** Removes the card at index; an index outside the queue leaves it unchanged. */
    fun execute(action: (List<UserWithAvatar>) -> List<UserWithAvatar>) {
        queue.value = action(queue.value)
    }

    val swipeCardQueueStore get() = this

    fun updateData(action: (List<UserWithAvatar>) -> List<UserWithAvatar>) = execute(action)

    fun clear() {
        queue.value = emptyList()
    }
}

internal val UserDataHolder.swipeCardQueueCache get() = SwipeCardQueueCache
val UserDataRepoHolder.swipeCardQueueCache get() = SwipeCardQueueCache


/** The ids of the users whose settings document has pause mode on. */
fun UserSettingsRepository.usersInPausedMode(): Flow<List<String>> =
    settingsCollection.whereEqualTo("pauseEnabled", true).snapshots().map { snapshot -> snapshot.documents.map { it.id } }

/** Pairs each fetched user with its avatar (the collector LoadUsersLambda hands the avatars to). */
typealias FlowWrapper<T> = UserAvatarCollector<T>

/** The filters store SaveSettingsSuspend writes through. */
internal val app.discovery.PreferencesHolder.settingsRepository get() = dataStoreProtoRepository
