package app.matching

import app.chat.CachePolicy
import jp.nornevik.slo.common.models.User
import kotlinx.coroutines.flow.Flow

/** The user with this id, from users/{uid}. */
operator fun UserRepositoryHolder.invoke(uid: String): Flow<User?> =
    getUserDataRepository().getUser(uid, CachePolicy.NETWORK_ONLY)
