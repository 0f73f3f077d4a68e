package app.home2

import androidx.compose.runtime.Composable
import j0.MutableState
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.home.HomeViewModel
import v.p_2
import v.r0_2
import home.components.ScrollableProfileBottomSheet
import app.userstate.UserState
import analytics.AnalyticsLogger

/**
 * Builds the profile bottom sheet for the user held in state, with that user's interests and
 * distance.
 */
internal class InterestsSheetContent(private val sheetState: r0_2, private val showSheet: MutableState<Boolean>, private val user: MutableState<User>, private val viewModel: HomeViewModel, private val distance: MutableState<Double>, private val analytics: AnalyticsLogger, private val matches: MutableState<List<UserState>>) {
    @Composable
    operator fun p_2.invoke() {
        val sheetValue = sheetState.a()
        val interests = readUser(user).interests
        // Interests without a known display name are shown as empty text
        val list =
            interests.map { viewModel.userInterestsHelperDelegate.getInterestDisplayName(it) ?: "" }
        // The interest list keeps one entry per user interest, in the same order.
        ScrollableProfileBottomSheet(
            sheetValue,
            user = readUser(user),
            interests = list,
            showSheet = showSheet,
            distance = readDistance(distance)
        ) {
            // Matches are read when the callback fires, so the current list is passed, not the one
            // seen at composition.
            onPlayPauseClicked(showSheet, readMatches(matches), viewModel, analytics)
        }
    }
}
