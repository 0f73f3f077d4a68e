/*
 * Stores a callback with its user and message, and passes both to it when run is called.
 */
package app.cache.clear

import jp.nornevik.slo.common.models.User

class UserCallbackContinuation(
    private val callback: (User, String) -> Unit, private val user: User, private val message: String) {
    suspend fun run() { callback(user, message) }
}
