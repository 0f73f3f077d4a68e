/*
 * Builds the home card stack from the card list on every recomposition, hands the first swiped
 * card to swipeEffect, and draws the next card as a preview under the top card. It also writes the
 * top card's user and distance into the caller's mutable states and publishes the unswiped cards
 * through swipeableCards. Dialog flags set by the parent are turned into navigation and then
 * cleared, so each one opens only once.
 */
package app.home2

import analytics.AnalyticsLogger
import app.gesture.drag.swipableCard
import app.slo.SloTheme
import swipe.rememberSwipeableCardState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import destinations.BaseDialogScreenDestination
import destinations.TelviVanWarningDialogScreenDestination
import destinations.UserOptionsDialogScreenDestination
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import app.model.SecretAccessRequest
import app.ui.components.SloLoadingBar
import home.components.IconTransitionOverlay
import home.components.ProfileCardSecond
import home.components.renderProfileCardTop

/**
 * Main content of the home screen: the stack of swipeable user cards, the more-options button,
 * the loading animation and the dialogs requested through the screen state.
 *
 * It takes all necessary state, ViewModel, analytics, navigator and scope parameters from the
 * parent Composable ([app.home2.HomeScreen]).
 */
@Composable
internal fun HomeScreenContent(
    padding: PaddingValues,
    navigator: DestinationsNavigator,
    cards: State<List<UserCardData>>,
    viewModel: HomeViewModel,
    currentUser: State<User>,
    scope: CoroutineScope,
    analytics: AnalyticsLogger,
    swipeCount: State<Int>,
    hasLocationPermission: State<Boolean>,
    swipedUser: MutableState<User>,
    telviVanReachedDialog: MutableState<Boolean>,
    purchaseDialogTitle: String,
    purchaseDialogItems: Array<String>,
    selectedUser: MutableState<User>,
    distance: MutableState<Double>,
    filter: State<UserFilterBo?>,
    swipeableCards: MutableState<List<SwipeableCardItem>>,
    showLoadingAnimation: State<Boolean>,
    isEmptyDialog: MutableState<Boolean>
) {
    // Only the top and bottom insets of padding are applied. Later children of this Box are drawn
    // above earlier ones, so the overlays and the loading animation further down cover the cards.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = padding.calculateTopPadding(), bottom = padding.calculateBottomPadding())
            .background(color = SloTheme.colors.background),
        contentAlignment = Alignment.Center
    ) {
        // The list is reversed so the first entry of cards ends up last and is drawn on top. For
        // example, cards [A, B, C] become [C, B, A]: A is the top card and B is its preview. Each
        // item's distance is computed from the current user's geohash and the card user's geohash.
        val cardItems = cards.value.reversed().map { card ->
            SwipeableCardItem(
                user = card.user,
                state = rememberSwipeableCardState(),
                offsetX = remember { mutableStateOf(0) },
                offsetY = remember { mutableStateOf(0f) },
                avatar = card.avatar,
                distance = viewModel.getDistanceBetweenGeoHashes(
                    currentUser.value.geohash,
                    card.user.geohash
                )
            )
        }.toMutableStateList()

        // The first card that has been swiped away starts the swipe handling
        cardItems.firstOrNull { it.state.swipedDirection != null }?.let { (user, state) ->
            LaunchedEffect(user, state.swipedDirection) {
                // The effect's keys are the user and the swipe direction, so it restarts when
                // either changes and is cancelled when the card leaves composition. Only the first
                // swiped card found in the list is handled in a given composition.
                swipeEffect(
                    state = state,
                    viewModel = viewModel,
                    scope = scope,
                    user = user,
                    analytics = analytics,
                    swipeCount = swipeCount,
                    hasLocationPermission = hasLocationPermission,
                    swipedUser = swipedUser,
                    telviVanReachedDialog = telviVanReachedDialog,
                    currentUser = currentUser,
                    navigator = navigator,
                    purchaseDialogTitle = purchaseDialogTitle,
                    purchaseDialogItems = purchaseDialogItems
                )
            }
        }

        // The filter keeps the reversed order, so the last remaining card is still the top one.
        val remainingCards = cardItems.filter { it.state.swipedDirection == null }

        // The card below the top one is shown as a preview
        remainingCards.getOrNull(remainingCards.lastIndex - 1)?.let { (user, _, avatar) ->
            ProfileCardSecond(
                modifier = Modifier.padding(
                    horizontal = SloTheme.dimensions.paddingMedium
                ),
                user = user,
                avatar = avatar
            )
        }

        // With no remaining cards nothing is drawn here, and selectedUser and distance keep their
        // previous values. With a single card, the preview lookup above gets index -1 and shows
        // nothing.
        remainingCards.lastOrNull()?.let { (user, state, avatar, cardDistance, offsetX) ->
            selectedUser.value = user
            distance.value = cardDistance
            // The swipableCard modifier and IconTransitionOverlay share the same card state, so
            // dragging the card drives the overlay. A null filter falls back to a default
            // SecretAccessRequest().
            renderProfileCardTop(
                modifier = Modifier
                    .swipableCard(state = state)
                    .padding(horizontal = SloTheme.dimensions.paddingMedium),
                navController = navigator,
                user = user,
                otherUser = currentUser.value,
                cardIndex = offsetX,
                avatar = avatar,
                expanded = hasLocationPermission.value,
                secretAccessRequest = filter.value ?: SecretAccessRequest(),
                onCopy = {
                    viewModel.bookmark(it)
                }
            )
            // Placed after the top card so the icon transition is drawn over it.
            IconTransitionOverlay(
                state = state,
            )
        }

        // The parent gets the cards that have not been swiped, with the top card last.
        swipeableCards.value = remainingCards

        // Aligned to the top end of the Box, above the card stack.
        Column(
            modifier = Modifier
                .padding(top = SloTheme.dimensions.paddingXSmall)
                .align(Alignment.TopEnd)
                .width(SloTheme.dimensions.buttonXSmall),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painterResource(id = R.drawable.more_vertical),
                contentDescription = "More",
                tint = SloTheme.colors.white,
                modifier = Modifier
                    .padding(end = SloTheme.dimensions.paddingXSmall)
                    .size(SloTheme.dimensions.iconSmall)
                    .clickable(onClick = {
                        navigator navigate UserOptionsDialogScreenDestination(selectedUser.value)
                    }),
            )
        }
        // Both the card animation and the loading bar cover the stack only while the flag is true,
        // and the bar's isLoading is always true inside this branch.
        if (showLoadingAnimation.value) {
            CardListAnimation(
                modifier = Modifier.fillMaxSize(),
            )
            SloLoadingBar(
                modifier = Modifier
                    .padding(bottom = SloTheme.dimensions.paddingMedium),
                isLoading = showLoadingAnimation.value,
                durationMillis = 800
            )
        }
        // Navigation happens during composition, so the flag must be cleared at once. Without the
        // reset, every recomposition would open the dialog again.
        if (isEmptyDialog.value) {
            navigator navigate BaseDialogScreenDestination(
                headerText = stringResource(
                    R.string.text_header_dialog_error_no_users_found
                ),
                subHeader = stringResource(
                    R.string.text_sub_header_dialog_error_no_users_found
                )
            )
            isEmptyDialog.value = false
        }
        // Same one-shot pattern as the empty dialog: navigate, then clear the flag that
        // swipeEffect can set.
        if (telviVanReachedDialog.value) {
            navigator navigate TelviVanWarningDialogScreenDestination
            telviVanReachedDialog.value = false
        }
    }
}
