/*
 * Renders another user's profile as a paged card under a top bar with a close button, floating
 * action buttons, and a modal bottom sheet that opens only to full height. The view model supplies
 * state as flows: the avatar, the signed-in user and the access relation. Each is collected with a
 * placeholder until it first emits. The viewed user's profile details are cut into pages of six,
 * and the page count is derived from those pages, the user's photos and the secret details. Two
 * effects record the visit and keep the level and its progress in step with the points.
 */
package app.profile.overview

import a1.emptyUser
import a1.isNotEmpty
import secret.secretDetailsOf
import jp.nornevik.slo.common.models.Avatar
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberModalBottomSheetState
import app.profile.edit.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import home.components.CardFABs
import app.ui.components.SloScaffold
import app.ui.components.TopBar
import app.util.ComposeUtils
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.profile.viewmodels.ProfileOverviewViewModel
import kotlin.math.max
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.launch
import app.model.SecretAccessRequest
import app.slo.SloTheme

/**
 * The viewed user comes in as a parameter, but the signed-in user arrives later through a flow.
 * isSheetVisible only reaches CardFABs.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProfileOverviewScreen(
    navController: NavController,
    model: ProfileOverviewViewModel = hiltViewModel(),
    user: User,
    isSheetVisible: Boolean = false
) {
    val scope = rememberCoroutineScope()
    // Holds the card's page index, starting at 0, across recompositions; ProfileOverviewContent
    // reads and changes it.
    val currentPage = remember { mutableStateOf(0) }
    // Shows an empty Avatar until the avatar flow for user.avatar emits.
    val avatar = model.avatarUseCase.getAvatar(user.avatar).collectAsState(initial = Avatar())
    val isMenuExpanded = remember { mutableStateOf(false) }
    var isSheetOpen by remember { mutableStateOf(false) }
    // the half-expanded state is never accepted
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
        confirmStateChange = { it != ModalBottomSheetValue.HalfExpanded }
    )
    // Each recomposition copies the sheet's visibility into isSheetOpen, so the value the open
    // action writes is replaced once the sheet state settles.
    isSheetOpen = sheetState.isVisible
    // Starts as emptyUser() until the current-user flow emits.
    val currentUser by model.currentUserUseCase.execute().collectAsState(initial = emptyUser())
    // The start of a chat and the sheet's distance read the current user when they run.
    val currentUserState = rememberUpdatedState(currentUser)
    val iceBreakerQuestions = stringArrayResource(R.array.ice_breaker_questions)
    val iceBreakerHint = stringResource(R.string.text_hint_ice_breaker_chat)
    val profileItems = ComposeUtils.mapProfileDetails(user).toList()
    val basicInfo = secretDetailsOf(user)
    val currentUserInfo = secretDetailsOf(currentUser)
    // Default to empty lists, which is what an empty page means when the split below has fewer
    // than three pages.
    var firstItems: List<Pair<Any?, Any?>> = ArrayList()
    var secondItems: List<Pair<Any?, Any?>> = ArrayList()
    var thirdItems: List<Pair<Any?, Any?>> = ArrayList()
    val relation = model.observeRelation(user.id).collectAsState(initial = SecretAccessRequest())
    val isOwnProfile by remember { mutableStateOf(user.id == currentUser.id) }

    // profile items are split into pages of six
    when (profileItems.size) {
        in 0 until 6 -> firstItems = profileItems
        in 6 until 12 -> {
            // For 8 items, the first page gets indices 0 to 5 and the second gets 6 and 7. subList
            // returns views into profileItems, not copies.
            firstItems = profileItems.subList(0, 6)
            secondItems = profileItems.subList(6, profileItems.size)
        }
        in 12 until 18 -> {
            // For 14 items, the pages hold 6, 6 and 2 items.
            firstItems = profileItems.subList(0, 6)
            secondItems = profileItems.subList(6, 12)
            thirdItems = profileItems.subList(12, profileItems.size)
        }
    }
    // Counts the non-empty detail pages plus one, never below 2. With 8 items, only the first two
    // pages are filled, so the value is 3.
    val sectionCount = when {
        thirdItems.isNotEmpty() -> 4
        secondItems.isNotEmpty() -> 3
        firstItems.isNotEmpty() -> 2
        else -> 2
    }
    // Takes the larger of the photo count and the sections, with one extra page when the secret
    // details are non-empty. Three photos, 8 items and non-empty secrets give max(3, 4) = 4.
    val pageCount = max(
        user.profileImages?.size ?: 0,
        if (basicInfo.isNotEmpty()) sectionCount + 1 else sectionCount
    )
    // Forwards the receiver chosen on the card to the view model.
    val onReceiverSelected: (String) -> Unit = { receiver -> model.selectReceiver(receiver) }

    // records the visit once the current user is known
    LaunchedEffect(currentUser.id) {
        // Skips the call while the current user's id is empty. Because the effect is keyed on that
        // id, it runs again only when the id changes.
        if (currentUser.id.isNotEmpty()) {
            model.markProfileVisited(currentUser.id, user.id)
        }
    }
    // recomputes the level and its progress whenever the points change
    LaunchedEffect(model.points.value) {
        // The effect restarts whenever the points read at composition change. With 37 points, the
        // level becomes 3. Progress is measured from displayedLevel, not from level, so with
        // displayedLevel at 3 it is (37 - 30) / 10f = 0.7.
        model.level.value = model.points.value / 10
        model.levelProgress.value = (model.points.value - model.displayedLevel.value * 10) / 10f
    }

    // The bottom bar is hidden. The three detail pages reach the content as string pairs built
    // with templates, so a null key or value shows as the text "null".
    SloScaffold(
        navController = navController,
        topBar = {
            TopBar(
                { },
                {
                    // Closing leaves the screen by popping the back stack rather than navigating
                    // somewhere new.
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                }
            )
        },
        showBottomBar = false,
        floatingActionButton = {
            CardFABs(
                Modifier.navigationBarsPadding().imePadding(),
                model.fabState.isProcessing.value,
                isSheetOpen,
                user.isNotEmpty(),
                isSheetVisible,
                // Skip: the viewed user's uid goes to the swipe delegate, then back.
                ProfileOverviewLaunchAction(scope, model, user, navController),
                // Like: records the right swipe, opens the chat room with an ice-breaker, then the Match screen.
                StartChatCallback(scope, model, user, iceBreakerHint, iceBreakerQuestions, navController, currentUserState)::invoke,
                // Play: the viewed user's voice.
                VoicePlaybackToggle(user, model.fabState.isProcessing, model)::invoke,
                {
                    // show() suspends while the sheet animates, so it runs in the composition's
                    // scope. The flag is set at once so the buttons reflect the open sheet before
                    // the animation ends.
                    scope.launch { sheetState.show() }
                    isSheetOpen = true
                }
            )
        },
        content = { padding ->
            ModalBottomSheetLayout(
                sheetContent = {
                    ProfileOverviewSheetContent(padding, user, model, model.fabState.isProcessing, currentUserState)(this)
                },
                sheetState = sheetState,
                sheetShape = SloTheme.shapes.bottomSheet,
                sheetBackgroundColor = SloTheme.colors.surface
            ) {
                // The card: the photo of the page, the main, detail and secrets pages, and the page dots.
                ProfileOverviewContent(
                    pageCount,
                    model,
                    user,
                    currentPage,
                    Ref.ObjectRef<List<Pair<String, String>>>().apply { element = firstItems.map { (k, v) -> "$k" to "$v" } },
                    Ref.ObjectRef<List<Pair<String, String>>>().apply { element = secondItems.map { (k, v) -> "$k" to "$v" } },
                    navController,
                    basicInfo,
                    currentUserInfo,
                    onReceiverSelected,
                    Ref.ObjectRef<List<Pair<String, String>>>().apply { element = thirdItems.map { (k, v) -> "$k" to "$v" } },
                    avatar,
                    isMenuExpanded,
                    relation,
                )()
            }
        }
    )
}
