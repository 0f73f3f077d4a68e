package app.chat

import app.data.UserProfile
import app.firestore.flow.FirestoreFlows
import com.google.firebase.firestore.ktx.snapshots
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import jp.nornevik.slo.common.models.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import logging.Logger

// The names UsersRepository.getUser / getUsers give the flow steps of UserProfileRepository.kt.

/** The user document's snapshots, live. */
internal fun DocumentReference.asFlow(): Flow<DocumentSnapshot> = FirestoreFlows.documentSnapshots(this)

/** The users the query matches, live. */
internal fun Query.asFlow(): Flow<List<User>> =
    snapshots().map { it.toObjects(User::class.java) }

/** A missing document gives the empty user (DefaultUserFlow). */
internal fun Flow<DocumentSnapshot>.defaultUser(): Flow<User> = DefaultUserFlow(this)

/** The user held in the local store, once: the flow then completes (ToUserFlow). */
internal fun Flow<UserProfile>.user(): Flow<User> = ToUserFlow(take(1))

/** The user held in the local store, on every change (ToUserFlowAlt). */
internal fun Flow<UserProfile>.userAlt(): Flow<User> = ToUserFlowAlt(this)

/** Logs a failure with the message in front and ends the flow. */
internal fun <T> Flow<T>.errorLog(message: String = ""): Flow<T> = catch { Logger.logError(message + it) }
