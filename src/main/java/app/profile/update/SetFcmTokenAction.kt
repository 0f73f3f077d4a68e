/*
 * Returns a copy of the account with its token replaced by the given string.
 */
package app.profile.update

import app.data.Account2

class SetFcmTokenAction(private val token: String) {
    suspend operator fun invoke(state: Account2): Account2 =
        state.toBuilder().apply {
            setFcmToken(token)
        }.build()
}
