/*
 * Returns a copy of the account with the email-verified flag replaced; the input stays unchanged.
 */
package app.profile.update

import app.data.Account2

class SetEmailVerifiedAction(private val isEmailVerified: Boolean) {
    suspend operator fun invoke(state: Account2): Account2 =
        state.toBuilder().apply {
            setIsEmailVerified(isEmailVerified)
        }.build()
}
