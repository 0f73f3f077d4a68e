package app.chat

import app.media.RegistryCache
import mappers.UserMapper
import app.chat.DefaultUserFlow as UserFlow
import flow.Flow
import flow.ListFlow
import flow.attach
import jp.nornevik.slo.common.models.User
import logging.Logger2

/**
 * UserRepository's lookups by uid (its default methods): getUser holds each user read from the
 * network in memory by uid (UserFetchLambda), as the comment rows read their senders; getCurrentUser
 * is the signed-in user's lookup (UsersRepository.getUser).
 */
object UserRepositoryDefaults {

    fun UserProfileRepository.getUser(
        uid: String,
        cachePolicy: CachePolicy = CachePolicy.ALWAYS
    ): Flow<User> {
        // branches follow the declaration order of CachePolicy; 0 is NEVER
        return when (cachePolicy.ordinal) {
            // Emits the cached user, or the default when uid has no entry, then attaches
            // UserFetchLambda for this uid.
            2 -> {
                val cachedUser = RegistryCache.pending[uid] ?: UserMapper.defaultUser()
                attach(ListFlow(cachedUser), UserFetchLambda(this, uid))
            }

            // Cache only: no fetch, and the default user when uid is not cached.
            1 -> {
                val cachedUser = RegistryCache.pending[uid] ?: UserMapper.defaultUser()
                ListFlow(cachedUser)
            }

            // Skips the cache and reads the user document directly.
            0 -> {
                Logger2.log("From Network: CachePolicy.NEVER")
                val docFlow = FirestoreUtils.documentFlow(usersCollection, uid, "usersCollection.document(uid)")
                UserFlow(docFlow)
            }

            else -> {
                // Any other ordinal yields only the default user.
                ListFlow(UserMapper.defaultUser())
            }
        }
    }

    fun UserProfileRepository.getCurrentUser(
        uid: String,
        cachePolicy: CachePolicy = CachePolicy.ALWAYS
    ): Flow<User?> {
        // Passes uid and the policy through unchanged.
        return (this as UserRepository).getUser(uid, cachePolicy)
    }
}
