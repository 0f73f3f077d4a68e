/*
 * Renders a user's profile bottom sheet when invoked from composable code with a column scope. The
 * bottom of the given padding values becomes extra spacing. Each interest is mapped through the
 * view model's name lookup, and the view model gives the distance between this user's geohash and
 * the shared user's geohash. All of these go to ScrollableProfileBottomSheet.
 */
package app.profile.overview

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import home.components.ScrollableProfileBottomSheet
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.profile.viewmodels.ProfileOverviewViewModel
import androidx.compose.foundation.layout.PaddingValues

class ProfileOverviewSheetContent(
    private val sheetState: PaddingValues,
    private val user: User,
    private val viewModel: ProfileOverviewViewModel,
    private val isSheetVisible: MutableState<Boolean>,
    private val sharedUserState: State<User>
) {
    @Composable
    operator fun invoke(sheetScope: ColumnScope) {
        val sheetBottom = sheetState.calculateBottomPadding()
        // Unknown names become empty strings, so the list keeps one entry per interest.
        val userInterests = user.interests.map { viewModel.getInterestName(it) ?: "" }
        val userLocation = viewModel.getDistance(
            user.geohash,
            sharedUserState.value.geohash
        )

        // The sheet visibility state doubles as the playing flag, and play/pause clicks have no
        // effect.
        ScrollableProfileBottomSheet(
            extraSpacing = sheetBottom,
            user = user,
            interestsWithEmoji = userInterests,
            isPlaying = isSheetVisible,
            distanceMiles = userLocation,
            onPlayPauseClick = NoOpCallback
        )
    }
}
