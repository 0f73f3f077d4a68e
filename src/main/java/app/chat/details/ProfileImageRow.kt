package app.chat.details

import androidx.navigation.NavController
import androidx.compose.runtime.State as u2_2
import jp.nornevik.slo.common.models.User
import androidx.compose.foundation.lazy.LazyListScope as h0_2

class ProfileImageRow(
    private val user: User,
    private val pageState: u2_2<Int>,
    private val progressState: u2_2<Float>,
    private val navController: NavController,
) : (h0_2) -> Unit {
    override fun invoke(lazyRow: h0_2) {
        // A null profileImages becomes an empty list, so the row shows no items instead of
        // failing.
        val profileImages = user.profileImages ?: emptyList()
        // The key factory and the item get the same list, so index i refers to the same image in
        // both.
        lazyRow.items(
            profileImages.size,
            null,
            ProfileImageKeyFactory(profileImages),
            { index -> with(ProfileImageItem(profileImages, pageState, progressState, navController)) { invoke(index) } },
        )
    }
}
