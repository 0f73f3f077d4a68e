package app.cache

import app.chat.CachePolicy
import app.chat.UserDataRepository
import kotlinx.coroutines.flow.flowOn

class UserDataQuery(
    private val userDataRepository: UserDataRepository,
    private val uid: String
) {
    /**
     * Upstream work runs on bk.o0_2.c through flowOn; the collector's own context is not changed.
     */
    fun execute(cachePolicy: CachePolicy = CachePolicy.ALWAYS) =
        userDataRepository.getUser(
            uid, cachePolicy = cachePolicy
        ).let { if (it !is ek.c_2<*>) ek.d_2(it) else it }
            .flowOn(bk.o0_2.c)
}
