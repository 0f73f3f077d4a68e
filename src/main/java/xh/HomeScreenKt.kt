/*
 * Shows a stack of swipeable user cards, a modal bottom sheet with details for one user, and
 * floating buttons to skip, like, play a voice clip or open the sheet. HomeScreen collects the
 * view model's flows into Compose state and keeps a few values of its own, such as the sheet user,
 * distance, reported user and location flag. It passes these, with setter lambdas, down to
 * HomeScreenContent and HomeSheetContent. Launched effects reload users when the list empties,
 * after a filter result or a secret access request, and remove a user after a report. The private
 * helpers act on the top card, which is the last card whose offset is still zero.
 */
package xh

import a1.emptyUser
import a1.isNotEmpty
import destinations.ReportUserScreenDestination
import destinations.UserFilterScreenDestination
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.hilt.navigation.compose.hiltViewModel
import app.model.UserFilter
import androidx.navigation.NavController
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.User
import app.slo.SloTheme
import jp.nornevik.slo.modules.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import app.ui.components.SloScaffold
import app.ui.components.TopBar
import home.components.HomeActionButtons
import swipe.SwipeCardState
import swipe.swipeLeft
import swipe.swipeRight
import app.userstate.SwipeUserCard
import analytics.AnalyticsProvider
import analytics.AnalyticsLogger
import androidx.compose.runtime.rememberUpdatedState
import app.home2.HomeTopBarContent

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomeScreen(
    navController: NavController,
    filterResultRecipient: ResultRecipient<UserFilterScreenDestination, UserFilter>,
    reportResultRecipient: ResultRecipient<ReportUserScreenDestination, User>,
    model: HomeViewModel = hiltViewModel()
) {
    val analytics = AnalyticsProvider.analytics.current

    // The empty initial list makes the first composition see size 0, so the effect keyed on
    // userCards.size requests users straight away.
    val userCards by model.usersFlow.collectAsState(emptyList())
    val currentUser by model.currentUserUseCase.execute().collectAsState(emptyUser())
    val refreshUsers by model.isRefreshFlow.collectAsState()

    // remember keeps the view model's own state object, so writes through onLoadingChange land in
    // the view model rather than in local state.
    var loading by remember { model.loading }

    val secretAccessUserRequest by model.secretAccessRequestFlow.collectAsState()

    // Delegated the same way as loading: onSwipeCardsChange replaces the list held by the view
    // model.
    var swipeCards by remember { model.swipeCards }
    // This is the state object itself, not its value, so onPlayPauseClicked and the sheet can both
    // flip it.
    val isPlaying = remember { model.audioPlayDelegate.playing }

    var selectedUser by remember { mutableStateOf(emptyUser()) }
    // Set by the content through onSheetUserChange; each change is pushed to the view model by the
    // effect keyed on sheetUser.
    var sheetUser by remember { mutableStateOf(emptyUser()) }
    var userDistance by remember { mutableStateOf(0.0) }
    val iceBreakerQuestions = stringArrayResource(R.array.ice_breaker_questions)

    val text = stringResource(
        id = R.string.text_hint_ice_breaker_chat
    )

    val scope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    var isSheetVisible by remember { mutableStateOf(false) }
    // skipHalfExpanded, together with rejecting HalfExpanded in confirmValueChange, keeps the
    // sheet moving only between Hidden and Expanded, over a 500 ms linear animation.
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        animationSpec = tween(durationMillis = 500, easing = LinearEasing),
        skipHalfExpanded = true,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded }
    )
    // Reassigned on every recomposition, so the remembered flag always mirrors the sheet state
    // instead of being set independently.
    isSheetVisible = modalBottomSheetState.isVisible

    // Raised by a filter result and cleared by its own effect once the reload has been requested.
    var showBottomSheet by remember { mutableStateOf(false) }
    var reportedUser by remember { mutableStateOf(emptyUser()) }

    val swipeHolder = model.swipeCardDelegate.holder
    // Starts at 0 until the repository emits the count for the holder's user id.
    val swipeCount by swipeHolder.repository.observeSwipeCount(uid = swipeHolder.userId)
        .collectAsState(initial = 0)

    var locationPermissionState by remember { mutableStateOf(false) }
    val altTitleEnabled by model.altTitleFlag.observe().collectAsState(false)
    val status by model.statusFlow.collectAsState()

    // Runs again whenever the card count changes but only fetches when it reaches zero, e.g. 1 ->
    // 0 after the last swipe. The work is launched in the composition scope, so it continues even
    // if the key changes again.
    LaunchedEffect(key1 = userCards.size) {
        scope.launch {
            if (userCards.isEmpty()) {
                val filter = model.getUserFilterSetting()

                model.getUsers(filter = filter)
            }
        }
    }

    LaunchedEffect(key1 = showBottomSheet) {
        scope.launch {
            if (showBottomSheet) {
                val filter = model.getUserFilterSetting()

                // pauseMode = true separates this reload from the one that fills an empty list.
                model.getUsers(filter = filter, pauseMode = true)

                // Resetting re-runs the effect with false, which does nothing, and lets the next
                // filter result change the key back to true.
                showBottomSheet = false
            }
        }
    }

    LaunchedEffect(key1 = secretAccessUserRequest) {
        scope.launch {
            // Only used while no cards are loaded; the requested user becomes the startAfter point
            // of the query.
            if (secretAccessUserRequest.isNotEmpty() && userCards.isEmpty()) {
                val filter = model.getUserFilterSetting()

                model.getUsers(filter = filter, startAfter = secretAccessUserRequest ?: emptyUser())
            }
        }
    }

    LaunchedEffect(key1 = reportedUser) {
        scope.launch {
            if (reportedUser.isNotEmpty()) {
                // The 300 ms wait comes before the user is removed and the top card is skipped, in
                // that order.
                delay(300)
                model.removeUser(reportedUser)
                onSkipClicked(scope, swipeCards)

                // Clearing the key means a later report of the same user still changes it and
                // fires this effect again.
                reportedUser = emptyUser()
                analytics.logEvent("event_report_user")
            }
        }
    }

    // Also runs on first composition, passing the empty user's id.
    LaunchedEffect(key1 = sheetUser) { model.setUserId(userId = sheetUser.id) }

    // Only the arrival of a value matters; its content is ignored, because the reload reads the
    // saved filter through getUserFilterSetting.
    filterResultRecipient.onNavResult { result ->
        when (result) {
            is NavResult.Canceled -> Unit
            is NavResult.Value -> {
                showBottomSheet = true

                scope.launch { modalBottomSheetState.hide() }
            }
        }
    }

    reportResultRecipient.onNavResult { result ->
        when (result) {
            is NavResult.Canceled -> Unit
            is NavResult.Value -> {
                reportedUser = result.value
            }
        }
    }

    SloScaffold(
        navController = navController,
        topBar = {
            TopBar(
                title = if (altTitleEnabled) {
                    { HomeTitle(alternate = true) }
                } else {
                    { HomeTitle(alternate = false) }
                },
                actions = {
                    HomeTopBarContent(navController, analytics, rememberUpdatedState(altTitleEnabled), rememberUpdatedState(currentUser))(this)
                }
            )
        },
        floatingActionButton = {
            HomeActionButtons(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                isPlaying = model.audioPlayDelegate.playing.value,
                isSheetVisible = isSheetVisible,
                hasUsers = !userCards.isEmpty(),
                onSkipClick = {
                    if (isSheetVisible) scope.launch { modalBottomSheetState.hide() }
                    model.stopPlaying()
                    onSkipClicked(scope, swipeCards)
                },
                onLikeClick = {
                    if (isSheetVisible) scope.launch { modalBottomSheetState.hide() }
                    model.stopPlaying()
                    onLikeClicked(scope, swipeCards)
                },
                onPlayPauseClick = { onPlayPauseClicked(isPlaying, swipeCards, model, analytics) },
                onInfoClick = {
                    model.stopPlaying()
                    scope.launch {
                        // Toggles using the visibility captured at the last composition; audio is
                        // stopped before the sheet moves.
                        if (isSheetVisible) modalBottomSheetState.hide() else modalBottomSheetState.show()
                    }
                }
            )
        },
        scaffoldState = scaffoldState
    ) { innerPadding ->
        ModalBottomSheetLayout(
            sheetContent = {
                HomeSheetContent(
                    innerPadding = innerPadding,
                    isPlaying = isPlaying,
                    user = sheetUser,
                    model = model,
                    distance = userDistance,
                    analytics = analytics,
                    cards = swipeCards
                )
            },
            sheetState = modalBottomSheetState,
            sheetShape = SloTheme.shapes.bottomSheet,
            sheetBackgroundColor = SloTheme.colors.surface
        ) {
            // State flows down and every change comes back through the on...Change lambdas, so
            // this function owns the values the content edits.
            HomeScreenContent(
                innerPadding = innerPadding,
                navController = navController,
                userCards = userCards,
                model = model,
                currentUser = currentUser,
                scope = scope,
                analytics = analytics,
                swipeCount = swipeCount,
                altTitleEnabled = altTitleEnabled,
                onSelectedUserChange = { selectedUser = it },
                locationPermissionGranted = locationPermissionState,
                onLocationPermissionChange = { locationPermissionState = it },
                iceBreakerHint = text,
                iceBreakerQuestions = iceBreakerQuestions,
                sheetUser = sheetUser,
                onSheetUserChange = { sheetUser = it },
                userDistance = userDistance,
                onUserDistanceChange = { userDistance = it },
                status = status,
                swipeCards = swipeCards,
                onSwipeCardsChange = { swipeCards = it },
                refreshUsers = refreshUsers,
                loading = loading,
                onLoadingChange = { loading = it },
                onUndoSwipe = { state -> undoSwipe(scope, state) }
            )
        }
    }
}

/**
 * Does nothing unless a top card exists and its user has a voice duration above zero. With
 * duration 12 and isPlaying false, it sets true, starts the clip and logs; pressed again, it sets
 * false and stops.
 */
internal fun onPlayPauseClicked(
    isPlaying: MutableState<Boolean>,
    cards: List<SwipeUserCard>,
    model: HomeViewModel,
    analytics: AnalyticsLogger
) {
    // The card on top of the stack is the last one that has not been dragged away.
    val topCard = cards.reversed().firstOrNull { it.state.offset.value == Offset(0f, 0f) }
    val voiceDuration = topCard?.user?.voiceDuration ?: 0

    if (voiceDuration > 0) {
        if (isPlaying.value) {
            isPlaying.value = false
            model.stopPlaying()
        } else {
            isPlaying.value = true
            // topCard cannot be null here, because voiceDuration > 0 required it; the safe calls
            // only satisfy the types.
            model.startPlaying(topCard?.user?.voiceUrl ?: "")
            analytics.logEvent("event_home_voice_play")
        }
    }
}

/**
 * Returns at once; the swipe runs in the launched coroutine.
 */
private fun onLikeClicked(scope: CoroutineScope, cards: List<SwipeUserCard>) {
    // The top of the stack is the last card that has not been dragged away. With none nothing is swiped.
    scope.launch { cards.lastOrNull { it.state.offset.value == Offset(0f, 0f) }?.state?.swipeRight() }
}

/**
 * Mirrors onLikeClicked with a left swipe; the report effect also uses it, after removeUser, to
 * move past the reported card.
 */
private fun onSkipClicked(scope: CoroutineScope, cards: List<SwipeUserCard>) {
    scope.launch { cards.lastOrNull { it.state.offset.value == Offset(0f, 0f) }?.state?.swipeLeft() }
}

/**
 * Passed to the content as onUndoSwipe; the undo runs in the screen's coroutine scope.
 */
private fun undoSwipe(scope: CoroutineScope, state: SwipeCardState) {
    scope.launch { state.undo() }
}
