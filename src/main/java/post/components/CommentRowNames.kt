package post.components

import app.chat.CachePolicy
import app.chat.UserRepository

// The comment row's names for the parts it reads.

/**
 * The commenter, from users/{uid}. Not CACHE_ELSE_NETWORK: that policy's cache is the signed-in user's own
 * profile, which it gives first for any uid (a row showed the wrong name until the network answered).
 */
fun UserRepository.getUser(uid: String) = getUser(uid, CachePolicy.NETWORK_ONLY)
