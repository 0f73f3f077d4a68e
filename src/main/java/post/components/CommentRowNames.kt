package post.components

import app.chat.CachePolicy
import app.chat.UserProfileRepository
import app.chat.UserRepository
import app.chat.UserRepositoryDefaults

// The comment row's names for the parts it reads.

/** The commenter: held in memory by uid once read, else users/{uid} (UserRepositoryDefaults.getUser). */
fun UserRepository.getUser(uid: String) =
    with(UserRepositoryDefaults) { (this@getUser as UserProfileRepository).getUser(uid, CachePolicy.CACHE_ELSE_NETWORK) }
