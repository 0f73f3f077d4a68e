package app.profile.update

import fe.w_2
import app.data.UserProfile

class SetKidsAction(private val kidsIndex: Int) {
    suspend operator fun invoke(state: UserProfile): w_2 =
        state.toBuilder().apply {
            // No range check here; any index given goes straight to the setter.
            setKids(kidsIndex)
        }.h()
}
