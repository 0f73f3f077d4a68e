/*
 * Gives the home deck the names and helpers it calls. Type aliases map navigation, user and card
 * names onto this codebase's types. Small functions read or write Compose state holders, and the
 * undo, like and skip actions each launch a coroutine on the caller's scope. swipeEffect builds a
 * SwipeSuspendAction and runs it. It wraps the premium flag in a new state read once per call, so
 * a subscription change during that swipe is not seen.
 */
package app.home2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import analytics.AnalyticsLogger
import app.slo.SloTheme
import app.userstate.UserState
import app.userstate.UserWithAvatar
import com.ramcosta.composedestinations.spec.Direction
import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import swipe.SwipeCardState
import swipe.SwipeDirection

/** The home deck navigates with the nav controller. */
typealias DestinationsNavigator = NavController

/**
 * Navigates by the direction's route string, so a Direction works wherever the NavController
 * serves as navigator.
 */
infix fun NavController.navigate(direction: Direction) = navigate(direction.route)

typealias UserCardData = UserWithAvatar
/** The secret-access request of the top card's user (the view model's secretAccessRequest). */
typealias UserFilterBo = app.model.SecretAccessRequest
/**
 * The alias and the factory below share a name, so calls read like a constructor; the factory
 * passes avatar and distance before the two offsets to match UserState's order.
 */
typealias SwipeableCardItem = UserState

/** A deck card: offsetX is the shown photo's index, offsetY the voice progress. */
fun SwipeableCardItem(
    user: User,
    state: SwipeCardState,
    offsetX: MutableState<Int>,
    offsetY: MutableState<Float>,
    avatar: Avatar,
    distance: Double
): UserState = UserState(user, state, avatar, distance, offsetX, offsetY)

/** The swipe of the top card, handled by SwipeSuspendAction; premium comes from the subscription store. */
internal suspend fun swipeEffect(
    state: SwipeCardState,
    viewModel: HomeViewModel,
    scope: CoroutineScope,
    user: User,
    analytics: AnalyticsLogger,
    swipeCount: State<Int>,
    hasLocationPermission: State<Boolean>,
    swipedUser: MutableState<User>,
    telviVanReachedDialog: MutableState<Boolean>,
    currentUser: State<User>,
    navigator: DestinationsNavigator,
    purchaseDialogTitle: String,
    purchaseDialogItems: Array<String>
) = SwipeSuspendAction(
    state, viewModel, scope, user, analytics, swipeCount, mutableStateOf(isPremiumUser()), swipedUser,
    telviVanReachedDialog, currentUser, navigator, purchaseDialogTitle, purchaseDialogItems
)()

/**
 * Returns the receiver unchanged, so a nullable direction can be called like a function; null
 * stays null.
 */
operator fun SwipeDirection?.invoke(): SwipeDirection? = this

/**
 * Each reader returns the holder's current value; when called during composition, it also makes
 * that composable recompose when the value changes.
 */
fun readSwipeCount(swipeCount: State<Int>): Int = swipeCount.value
fun readIsPremium(isPremium: State<Boolean>): Boolean = isPremium.value
fun readCurrentUser(currentUser: State<User>): User = currentUser.value
fun readUser(user: MutableState<User>): User = user.value
fun readDistance(distance: MutableState<Double>): Double = distance.value
fun readMatches(matches: MutableState<List<UserState>>): List<UserState> = matches.value
fun setSelectedUser(selectedUser: MutableState<User>, user: User) { selectedUser.value = user }
fun setShowLimitDialog(showLimitDialog: MutableState<Boolean>, show: Boolean) { showLimitDialog.value = show }

/** Puts the swiped card back on the stack. */
fun undoSwipe(scope: CoroutineScope, state: SwipeCardState) {
    // Runs undo in a coroutine, so this returns at once; if the scope is already cancelled, the
    // undo never happens.
    scope.launch { state.undo() }
}

fun onLikeClicked(scope: CoroutineScope, cards: List<UserState>) {
    // Passes the whole card list to the job, which decides which card it acts on.
    scope.launch { SwipeRightJob(cards).run() }
}

fun onSkipClicked(scope: CoroutineScope, cards: List<UserState>) {
    scope.launch { SwipeLeftJob(cards).run() }
}

/** The placeholder deck shown while users load. */
@Composable
fun CardListAnimation(modifier: Modifier) {
    Box(modifier = modifier.background(SloTheme.colors.background))
}
