package app.profile.update

import fe.w_2
import app.data.Account2

class SetFcmTokenAction(private val token: String) {
    suspend operator fun invoke(state: Account2): w_2 =
        state.toBuilder().apply {
            // Replaces any earlier token; its content is not checked here.
            setFcmToken(token)
        }.h()
}
