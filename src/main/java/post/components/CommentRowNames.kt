package post.components

import app.chat.CachePolicy
import app.chat.UserRepository

// The comment row's names for the parts it reads.

/** The commenter, from users/{uid}. */
fun UserRepository.getUser(uid: String) = getUser(uid, CachePolicy.CACHE_ELSE_NETWORK)
