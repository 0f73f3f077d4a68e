package app.chat.details

import f4.k_2
import j0.u2_2
import jp.nornevik.slo.common.models.User
import w.h0_2

class ProfileImageRow(
    private val user: User,
    private val pageState: u2_2<Int>,
    private val progressState: u2_2<Float>,
    private val navController: k_2,
) : (h0_2) -> Unit {
    override fun invoke(lazyRow: h0_2) {
        // A null profileImages becomes an empty list, so the row shows no items instead of
        // failing.
        val profileImages = user.profileImages ?: emptyList()
        // The key factory and the item get the same list, so index i refers to the same image in
        // both.
        lazyRow.d(
            profileImages.size,
            null,
            ProfileImageKeyFactory(profileImages),
            q0.c_2.b(-1091073711, true, ProfileImageItem(profileImages, pageState, progressState, navController)),
        )
    }
}
