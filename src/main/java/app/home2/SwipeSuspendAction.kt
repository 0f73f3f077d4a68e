/*
 * Handles the end of a card swipe. Once the card reports a direction, playback stops and a
 * coroutine applies the swipe. Left and right swipes go through while the swipe count is under 50
 * or the user is premium. Otherwise the card is put back and the limit dialog is shown. An
 * accepted right swipe also checks for a match and passes a callback that opens the match screen
 * and sends an ice breaker.
 */
package app.home2

import destinations.MatchRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.navigation.NavController
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.home.HomeViewModel
import app.chat.details.pickRandomQuestion
import swipe.SwipeCardState
import swipe.SwipeDirection
import analytics.AnalyticsLogger

internal class SwipeSuspendAction(private val cardState: SwipeCardState, private val viewModel: HomeViewModel, private val coroutineScope: CoroutineScope, private val user: User, private val analytics: AnalyticsLogger, private val swipeCount: State<Int>, private val isPremium: State<Boolean>, private val selectedUser: MutableState<User>, private val showLimitDialog: MutableState<Boolean>, private val currentUser: State<User>, private val navController: NavController, private val hintText: String, private val questions: Array<String>) {
    suspend operator fun invoke() {
        // Nothing happens until the card has a direction, and stopPlaying runs before the
        // coroutine is launched.
        if (cardState.swipedDirection() != null) {
            viewModel.stopPlaying()
            coroutineScope.launch {
                // The direction is read again inside the coroutine. A null direction or any other
                // ordinal matches no branch and does nothing.
                val direction: SwipeDirection? = cardState.swipedDirection()
                // Ordinal 0 is a left swipe, 1 a right swipe; below 50 swipes or when premium the swipe counts
                when (direction?.ordinal) {
                    0 -> {
                        // At 49 swipes the swipe is accepted. At 50 or more it is accepted only
                        // for premium users.
                        if (readSwipeCount(swipeCount) < 50 || readIsPremium(isPremium)) {
                            setSelectedUser(selectedUser, user)
                            analytics.logEvent("event_home_swipe_left")
                            viewModel.swipeLeft(user.id)
                            viewModel.removeUser(user)
                        } else {
                            // A blocked left swipe is logged before the card is undone and the
                            // dialog is raised.
                            analytics.logEvent("event_home_max_swipe_limit_reached")
                            undoSwipe(coroutineScope, cardState)
                            setShowLimitDialog(showLimitDialog, true)
                        }
                    }

                    1 -> if (readSwipeCount(swipeCount) < 50 || readIsPremium(isPremium)) {
                        analytics.logEvent("event_home_swipe_right")
                        setSelectedUser(selectedUser, user)
                        viewModel.swipeRight(user.id)
                        viewModel.removeUser(user)
                        // The callback gets the matched user and a chat room id. It first
                        // navigates to the match route, then sends that room an ice breaker built
                        // from hintText and a random entry of questions, then logs the match and
                        // switches tab.
                        viewModel.checkForMatch(readCurrentUser(currentUser), user) { matchedUser, chatRoomId ->
                            navController.navigate(
                                MatchRoute(
                                    readCurrentUser(currentUser),
                                    matchedUser
                                )
                            )
                            viewModel.sendIceBreaker(chatRoomId, hintText, questions.pickRandomQuestion())
                            analytics.logEvent("event_home_users_matched")
                            viewModel.selectTab()
                        }
                    } else {
                        undoSwipe(coroutineScope, cardState)
                        setShowLimitDialog(showLimitDialog, true)
                    }
                }
            }
        }
    }
}
