package app.home

import app.chat.UsersRepository
import app.chat.UserSettingsRepository
import app.discovery.UserDataHolder
import app.discovery.UserDataRepoHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.google.firebase.firestore.ktx.snapshots

/** The swipe-card queue store (SwipeCardQueue on disk) of the users repository the holders carry. */
internal val UserDataHolder.swipeCardQueueCache get() = (userDataRepository as UsersRepository).swipeCardQueueStore
val UserDataRepoHolder.swipeCardQueueCache get() = (userDataRepository as UsersRepository).swipeCardQueueStore


/** The ids of the users whose settings document has pause mode on. */
fun UserSettingsRepository.usersInPausedMode(): Flow<List<String>> =
    settingsCollection.whereEqualTo("pauseEnabled", true).snapshots().map { snapshot -> snapshot.documents.map { it.id } }

/** Pairs each fetched user with its avatar (the collector LoadUsersLambda hands the avatars to). */
typealias FlowWrapper<T> = UserAvatarCollector<T>

/** The filters store SaveSettingsSuspend writes through. */
internal val app.discovery.PreferencesHolder.settingsRepository get() = dataStoreProtoRepository
