package app.chat

import app.data.UserProfile
import com.google.firebase.firestore.ktx.snapshots
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.Query
import jp.nornevik.slo.common.models.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import logging.Logger
import mappers.UserMapper

// The flow steps UsersRepository.getUser / getUsers are built from.

/** The user document, live; null while it does not exist. */
internal fun DocumentReference.asFlow(): Flow<User?> =
    snapshots().map { it.toObject(User::class.java) }

/** The users the query matches, live. */
internal fun Query.asFlow(): Flow<List<User>> =
    snapshots().map { it.toObjects(User::class.java) }

/** A missing document gives the default user. */
internal fun Flow<User?>.defaultUser(): Flow<User> = map { it ?: UserMapper.defaultUser() }

/** The user held in the local store, once: the flow then completes. */
internal fun Flow<UserProfile>.user(): Flow<User> = take(1).map { UserMapper.toUser(it) }

/** The user held in the local store, on every change. */
internal fun Flow<UserProfile>.userAlt(): Flow<User> = map { UserMapper.toUser(it) }

/** Logs a failure with the message in front and ends the flow. */
internal fun <T> Flow<T>.errorLog(message: String = ""): Flow<T> = catch { Logger.logError(message + it) }
