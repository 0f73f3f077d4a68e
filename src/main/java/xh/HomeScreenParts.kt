/*
 * Adapts the home screen's plain values and callbacks to the MutableState parameters that
 * app.home2's composables take, and exposes the view-model and repository members those screens
 * need under shorter names. ForwardingState is the core: it reads through a lambda and sends
 * writes to a callback, so child composables can set a state while the caller stays the owner of
 * the value. observeSwipeCount turns the Firestore snapshot stream of one swipes document into a
 * flow of counts through SwipeCounterFlow.
 */
package xh

import analytics.AnalyticsLogger
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.navigation.NavController
import app.cache.clear.AudioPlayerViewModel
import app.cache.clear.MatchViewModel2
import app.chat.SwipeCounterFlow
import app.chat.SwipesRepository
import app.chat.SwipesSource
import app.discovery.SwipeUserHolder
import app.home2.HomeScreenComposables
import app.home2.InterestsSheetContent
import androidx.compose.foundation.layout.ColumnScope
import app.userstate.SwipeUserCard
import app.userstate.UserWithAvatar
import com.google.firebase.firestore.ktx.snapshots
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import subscription.SubscriptionStatusUseCase
import swipe.SwipeCardState

/** Whether the voice clip plays (the audio delegate's state). */
val AudioPlayerViewModel.playing get() = isPlaying

/** The premium status the title follows. */
fun SubscriptionStatusUseCase.observe(): Flow<Boolean> = isSubscribed()

/**
 * Reaches the swipe-counter use case held by the match view model; with repository and userId
 * below, it supplies what observeSwipeCount needs.
 */
internal val MatchViewModel2.holder: SwipeUserHolder get() = getSwipeCounterUseCase
/**
 * observeSwipeCount casts this source to SwipesRepository, so any other implementation makes that
 * cast throw.
 */
internal val SwipeUserHolder.repository: SwipesSource get() = swipeDataRepository
/**
 * The uid held beside the repository, usable as the document key in observeSwipeCount.
 */
internal val SwipeUserHolder.userId: String get() = uid

/** How many swipes the user has made (swipes/{uid}.swipeCounter). */
fun SwipesSource.observeSwipeCount(uid: String): Flow<Int> =
    SwipeCounterFlow((this as SwipesRepository).swipesCollection.document(uid).snapshots())

/** The home title: the premium one or the plain one. */
@Composable
fun HomeTitle(alternate: Boolean) =
    if (alternate) HomeScreenComposables.homeLambda1() else HomeScreenComposables.homeLambda2()

/** The profile sheet of the top card, as the screen hands it its state (app.home2.InterestsSheetContent). */
@Composable
fun ColumnScope.HomeSheetContent(
    innerPadding: PaddingValues,
    isPlaying: MutableState<Boolean>,
    user: User,
    model: HomeViewModel,
    distance: Double,
    analytics: AnalyticsLogger,
    cards: List<SwipeUserCard>
) = with(
    InterestsSheetContent(
        innerPadding, isPlaying, ForwardingState({ user }) {}, model, ForwardingState({ distance }) {}, analytics, ForwardingState({ cards }) {}
    )
) { invoke() }

/** A state whose writes go to the screen's own state through onChange. */
private class ForwardingState<T>(private val read: () -> T, private val onChange: (T) -> Unit) : MutableState<T> {
    /**
     * Each read calls the lambda again, so the state shows the caller's current value. A write
     * only calls onChange, and the value read back changes only once the caller updates its own
     * source.
     */
    override var value: T
        get() = read()
        set(v) = onChange(v)
    /**
     * Destructuring gives the same live read plus a setter that goes through onChange, as a
     * regular MutableState would.
     */
    override fun component1(): T = value
    override fun component2(): (T) -> Unit = { value = it }
}

/** The deck, as the screen hands it its state (app.home2.HomeScreenContent). */
@Composable
fun HomeScreenContent(
    innerPadding: PaddingValues,
    navController: NavController,
    userCards: List<UserWithAvatar>,
    model: HomeViewModel,
    currentUser: User,
    scope: CoroutineScope,
    analytics: AnalyticsLogger,
    swipeCount: Int,
    altTitleEnabled: Boolean,
    onSelectedUserChange: (User) -> Unit,
    locationPermissionGranted: Boolean,
    onLocationPermissionChange: (Boolean) -> Unit,
    iceBreakerHint: String,
    iceBreakerQuestions: Array<String>,
    sheetUser: User,
    onSheetUserChange: (User) -> Unit,
    userDistance: Double,
    onUserDistanceChange: (Double) -> Unit,
    status: app.model.SecretAccessRequest?,
    swipeCards: List<SwipeUserCard>,
    onSwipeCardsChange: (List<SwipeUserCard>) -> Unit,
    refreshUsers: Boolean,
    loading: Boolean,
    onLoadingChange: (Boolean) -> Unit,
    onUndoSwipe: (SwipeCardState) -> Unit
) {
    // The swiped user is remembered here because the child writes it, and each write is also sent
    // to onSelectedUserChange. Read-only inputs go through rememberUpdatedState, so each keeps one
    // stable State object that still carries the latest argument on recomposition.
    val swipedUser = remember { mutableStateOf(a1.emptyUser()) }
    app.home2.HomeScreenContent(
        padding = innerPadding,
        navigator = navController,
        cards = rememberUpdatedState(userCards),
        viewModel = model,
        currentUser = rememberUpdatedState(currentUser),
        scope = scope,
        analytics = analytics,
        swipeCount = rememberUpdatedState(swipeCount),
        hasLocationPermission = rememberUpdatedState(locationPermissionGranted),
        swipedUser = ForwardingState({ swipedUser.value }) { swipedUser.value = it; onSelectedUserChange(it) },
        telviVanReachedDialog = remember { mutableStateOf(false) },
        purchaseDialogTitle = iceBreakerHint,
        purchaseDialogItems = iceBreakerQuestions,
        selectedUser = ForwardingState({ sheetUser }, onSheetUserChange),
        distance = ForwardingState({ userDistance }, onUserDistanceChange),
        filter = rememberUpdatedState(status),
        swipeableCards = ForwardingState({ swipeCards }, onSwipeCardsChange),
        showLoadingAnimation = rememberUpdatedState(refreshUsers),
        isEmptyDialog = ForwardingState({ loading }, onLoadingChange)
    )
}
