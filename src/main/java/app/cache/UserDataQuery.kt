package app.cache

import app.chat.CachePolicy
import app.chat.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

class UserDataQuery(
    private val userDataRepository: UserRepository,
    private val uid: String
) {
    /**
     * Upstream work runs on Dispatchers.IO through flowOn; the collector's own context is not changed.
     */
    fun execute(cachePolicy: CachePolicy = CachePolicy.CACHE_ELSE_NETWORK) =
        userDataRepository.getUser(
            uid, cachePolicy = cachePolicy
        ).distinctUntilChanged()
            .flowOn(Dispatchers.IO)
}
