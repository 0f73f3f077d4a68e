package app.chat

import app.media.RegistryCache
import jp.nornevik.slo.common.models.User
import logging.Logger

/**
 *  네트워크에서 받은 회원을 메모리 캐시([RegistryCache])에 [key]로 기록하는 타입
 */
class UserCacheWriter(private val key: String) {

    fun write(user: User) {
        Logger.log("From Network: ${user.id}")
        RegistryCache.put(key, user)
    }
}
