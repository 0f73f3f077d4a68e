package app.profile.update

import fe.w_2
import app.data.Account2

class SetEmailVerifiedAction(private val isEmailVerified: Boolean) {
    suspend operator fun invoke(state: Account2): w_2 =
        state.toBuilder().apply {
            // Always written, so false clears an earlier verified flag.
            setIsEmailVerified(isEmailVerified)
        }.h()
}
