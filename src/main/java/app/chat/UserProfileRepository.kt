package app.chat

import app.cache.UserCache
import logging.Logger2
import mappers.UserMapper
import mappers.emptyUser
import mappers.isCached
import mappers.toUser
import app.data.UserProfile
import app.profile.update.ReturnProfile
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import jp.nornevik.slo.common.models.User
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

/**
 * Holds the Firestore users collection and the profile cache; both are internal so that the helper
 * classes below can query and update them through the repository reference.
 */
open class UserProfileRepository(
    internal val usersCollection: CollectionReference,
    internal val userCache: UserCache,
) {

    /**
     * Every profile the cache emits is converted to a User; on an upstream error the catch only
     * logs, so the flow completes without emitting a replacement value.
     */
    fun fetchUser(): Flow<User> {
        return ToUserFlowAlt(userCache.data)
            .catch { FlowErrorLogB()(this, it) }
    }

    fun fetchUsers(ids: List<String>): Flow<List<User>> {
        // The callbackFlow producer stays open until the fetcher's awaitClose returns, so list
        // results can be sent from task listeners after the block has otherwise finished.
        return callbackFlow<List<User>> { UserDocumentsFetcher(ids, this@UserProfileRepository)(this) }
            .catch { FlowErrorLogD()(this, it) }
    }

    fun documentFlow(uid: String): Flow<User> {
        // Each snapshot from the document stream becomes a User, with the empty user standing in
        // when the snapshot has no object.
        return DefaultUserFlow(
            FirestoreUtils.documentFlow(usersCollection, uid, "usersCollection.document(uid)")
        ).catch { FlowErrorLogC()(this, it) }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun cachedUserFlow(uid: String): Flow<User> {
        // transformLatest cancels the inner flow for the previous cache value whenever the cache
        // emits again, so a running network document stream stops as soon as a newer cached
        // profile arrives.
        return ToUserFlow(userCache.data)
            .transformLatest { CachedUserFlow(this@UserProfileRepository, uid)(this, it) }
            .catch { FlowErrorLogA()(this, it) }
    }

}

/**
 * Cold wrapper: each collect call starts a new collection of the upstream snapshots and maps them
 * through DefaultUserCollector.
 */
class DefaultUserFlow(private val upstream: Flow<DocumentSnapshot>) : Flow<User> {
    override suspend fun collect(collector: FlowCollector<User>) {
        val downstream = DefaultUserCollector(collector)
        upstream.collect(downstream)
    }
}

class DefaultUserCollector(private val downstream: FlowCollector<User>) :
    FlowCollector<DocumentSnapshot> {
    override suspend fun emit(value: DocumentSnapshot) {
        // Firestore's toObject returns null for a snapshot of a missing document, so such
        // snapshots are emitted as the empty user instead of being dropped.
        downstream.emit(value.toObject(User::class.java) ?: UserMapper.emptyUser())
    }
}

class NetworkUserEmitter(private val repository: UserProfileRepository) {
    suspend operator fun invoke(value: User) {
        Logger2.logInfo("From Network: $value")
        // The network User is converted to the stored profile form before it is written, and the
        // cache update does not read the previous stored value.
        val profile = UserMapper.toUser(value)
        repository.userCache.updateData { ReturnProfile(profile) }
    }
}

private class FlowErrorLogA {
    /**
     * The collector is unused and nothing is emitted, so an error ends the flow after logging
     * instead of being rethrown to the collector.
     */
    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        Logger2.logError(error)
    }
}

private class FlowErrorLogB {
    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        Logger2.logError(error)
    }
}

private class FlowErrorLogC {
    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        Logger2.logError(error)
    }
}

private class FlowErrorLogD {
    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        Logger2.logError(error)
    }
}

class CachedUserFlow(
    private val repository: UserProfileRepository,
    private val uid: String,
) {
    /**
     * Emits the cached user when it is cached. Otherwise streams the
     * user document from the usersCollection and stores every user
     * received from the network in the repository cache.
     *
     * @param collector receives the resulting users
     * @param cachedUser the user currently held in the cache
     */
    suspend operator fun invoke(collector: FlowCollector<User>, cachedUser: User) {
        return when {
            // A cached user goes out as a single value, and no network query is made for that
            // cache emission.
            UserMapper.isCached(cachedUser) -> {
                Logger2.logInfo("From Cache: $cachedUser")
                collector.emitAll(flowOf(cachedUser))
            }
            else -> {
                // Otherwise the user's document is streamed, and onEach writes each received user
                // to the cache before the collector receives it.
                collector.emitAll(
                    CastUserFlow(
                        FirestoreUtils.documentFlow(repository.usersCollection, uid, "usersCollection.document(uid)")
                    ).onEach(NetworkUserEmitter(repository)::invoke)
                )
            }
        }

    }
}

/**
 * Maps the stored profiles to users.
 */
class ToUserFlow(private val upstream: Flow<UserProfile>) : Flow<User> {
    override suspend fun collect(collector: FlowCollector<User>) {
        val downstream = ToUserCollector(collector)
        upstream.collect(downstream)
    }
}

class ToUserCollector(private val downstream: FlowCollector<User>) :
    FlowCollector<UserProfile> {
    /**
     * Each stored profile is converted to a User, one emission for each upstream value.
     */
    override suspend fun emit(value: UserProfile) {
        downstream.emit(UserMapper.toUser(value))
    }
}

class CastUserFlow(private val upstream: Flow<DocumentSnapshot>) : Flow<User> {
    override suspend fun collect(collector: FlowCollector<User>) {
        val downstream = CastUserCollector(collector)
        upstream.collect(downstream)
    }
}

class CastUserCollector(private val downstream: FlowCollector<User>) :
    FlowCollector<DocumentSnapshot> {
    override suspend fun emit(value: DocumentSnapshot) {
        // A missing document produces the empty user, matching DefaultUserCollector.
        downstream.emit(value.toObject(User::class.java) ?: UserMapper.emptyUser())
    }
}

class ToUserFlowAlt(private val upstream: Flow<UserProfile>) : Flow<User> {
    override suspend fun collect(collector: FlowCollector<User>) {
        val downstream = ToUserCollectorAlt(collector)
        upstream.collect(downstream)
    }
}

class ToUserCollectorAlt(private val downstream: FlowCollector<User>) :
    FlowCollector<UserProfile> {
    override suspend fun emit(value: UserProfile) {
        // Same conversion as ToUserCollector, used by fetchUser.
        downstream.emit(UserMapper.toUser(value))
    }
}

/**
 * Issues one query per id on the "id" field, so duplicate ids produce duplicate queries and an
 * empty list produces no queries at all.
 */
class UserDocumentsFetcher(private val ids: List<String>, private val repository: UserProfileRepository) {
    suspend operator fun invoke(scope: ProducerScope<List<User>>) {
        // Filled later by the completion listener (FetchUsersSuccessListener), which shares this list and the task list.
        val users = arrayListOf<User>()
        val tasks = arrayListOf<Task<QuerySnapshot>>()
        ids.forEach { uid ->
            val task = repository.usersCollection
                .whereEqualTo("id", uid)
                .get()
            // The tasks list is shared with the completion listener, so it must contain every
            // query before whenAll is attached.
            tasks.add(task)
        }
        // Queries every id and hands the collected users to the scope once all tasks are done
        Tasks.whenAll(tasks)
            .addOnFailureListener(FetchUsersByIds.FetchUsersFailureListener(scope))
            .addOnCompleteListener(FetchUsersByIds.FetchUsersSuccessListener(tasks, users, scope))
        // Suspends until the channel is closed or the collector cancels; callbackFlow fails with
        // an IllegalStateException if the block returns without this call.
        scope.awaitClose()
    }
}
