/*
 * Draws the profile bottom sheet for a user inside a column. It gives the sheet the bottom
 * padding, the user's interests turned into labels, the sheet flag and the distance. The sheet's
 * action lambda calls onPlayPauseClicked with the current matches.
 */
package app.home2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.home.HomeViewModel
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import home.components.ScrollableProfileBottomSheet
import app.userstate.UserState
import analytics.AnalyticsLogger
import xh.onPlayPauseClicked

internal class InterestsSheetContent(private val sheetState: PaddingValues, private val showSheet: MutableState<Boolean>, private val user: MutableState<User>, private val viewModel: HomeViewModel, private val distance: MutableState<Double>, private val analytics: AnalyticsLogger, private val matches: MutableState<List<UserState>>) {
    @Composable
    operator fun ColumnScope.invoke() {
        // Only the bottom inset of the padding is passed on.
        val sheetValue = sheetState.calculateBottomPadding()
        val interests = readUser(user).interests
        // Interests without a known display name are shown as empty text
        val list =
            interests.map { viewModel.userInterestsHelperDelegate.getLabelWithEmoji(it) ?: "" }
        ScrollableProfileBottomSheet(
            sheetValue,
            user = readUser(user),
            interestsWithEmoji = list,
            isPlaying = showSheet,
            distanceMiles = readDistance(distance)
        ) {
            onPlayPauseClicked(showSheet, readMatches(matches), viewModel, analytics)
        }
    }
}
