/*
 * Adds one lazy item per profile image, each drawn by a ProfileImageItem that shares the same page
 * state, progress state and navController.
 */
package app.chat.details

import androidx.navigation.NavController
import androidx.compose.runtime.State
import jp.nornevik.slo.common.models.User
import androidx.compose.foundation.lazy.LazyListScope

class ProfileImageRow(
    private val user: User,
    private val pageState: State<Int>,
    private val progressState: State<Float>,
    private val navController: NavController,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        // A null list gives zero items.
        val profileImages = user.profileImages ?: emptyList()
        // No key is given, and the factory fills the content-type slot.
        lazyRow.items(
            profileImages.size,
            null,
            ProfileImageKeyFactory(profileImages),
            { index -> with(ProfileImageItem(profileImages, pageState, progressState, navController)) { invoke(index) } },
        )
    }
}
