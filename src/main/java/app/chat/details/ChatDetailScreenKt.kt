/*
 * Builds the chat detail screen: a scaffold with a top bar and a safety-tools modal bottom sheet
 * wrapped around the message content, all driven by ChatDetailViewModel. On first entry it gives
 * both users to the view model, loads streaks and the latest messages, asks for microphone
 * permission and scrolls the list. Each later streak change recomputes the duration, progress and
 * playing values and may send an unlocked-message event. The state holders created here are handed
 * to ChatDetailContent, so both sides read and write the same values. A separate helper picks a
 * random string from an array.
 */
package app.chat.details

import android.Manifest
import jp.nornevik.slo.common.models.Avatar
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.nav.BackPressHandler
import app.ui.nav.navigateUp
import app.ui.components.SloScaffold
import app.core.keyboardAsState
import app.media.PermissionStatus
import app.media.RequestPermissions
import chat.input.ChatDetailTopBar
import chat.input.SafetyToolsBottomSheet
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.chat.chatdetails.viewmodels.ChatDetailViewModel
import kotlinx.coroutines.launch
import androidx.navigation.NavController
import analytics.AnalyticsLogger
import analytics.AnalyticsProvider
import app.slo.SloTheme
import kotlin.random.Random
import app.chatdetails.loadLatestMessages
import app.chatdetails.loadStreaks

@OptIn(ExperimentalMaterialApi::class, ExperimentalPermissionsApi::class)
@Composable
fun ChatDetailScreen(
    navController: NavController,
    model: ChatDetailViewModel = hiltViewModel(),
    currentUser: User,
    matchedUser: User,
    skipUnlockMessage: Boolean
) {

    val listState: LazyListState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val keyboardVisibilityState = keyboardAsState()

    // Drop focus from the input as soon as the keyboard is hidden
    if (!keyboardVisibilityState.value) {
        focusManager.clearFocus()
    }

    val newMessage = model.messageList.collectAsState()

    val actionSent = remember { mutableStateOf(false) }
    // Marks that the first-emission scroll to item 0 has happened, so later message updates do not
    // move the list again.
    val scrolledToLatestState = remember { mutableStateOf(false) }

    // Animates toward the view model's progress value over 1500 ms, so the progress display eases
    // into each new streak value instead of jumping.
    val progressfinal = animateFloatAsState(
        targetValue = model.progressState.value,
        animationSpec = tween(1500)
    )
    val duration = model.durationState
    // Starts from an empty Avatar() so the top bar has a value before the avatar flow emits.
    val getAvatarUseCase =
        model.getAvatarUseCase.execute(matchedUser.avatar).collectAsState(initial = Avatar())

    val permissionGrantedState = remember { mutableStateOf(false) }

    val permissionsState: MultiplePermissionsState =
        rememberMultiplePermissionsState(listOf(Manifest.permission.RECORD_AUDIO))

    // Only an exact GRANTED status sets the flag to true; any other status stores false.
    RequestPermissions(permissionsState) { status ->
        permissionGrantedState.value = (status == PermissionStatus.GRANTED)
    }

    // The predicate rejects HalfExpanded, so the sheet can only settle hidden or fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = NotHalfExpandedPredicate
    )

    // Back presses go through navigateUp with the sheet state and scope rather than straight back
    // through the nav stack.
    BackPressHandler {
        navigateUp(navController, sheetState, scope)
    }

    // Resolved during composition because stringResource is composable and cannot be called inside
    // the LaunchedEffect that sends it.
    val actionTexts = stringResource(R.string.text_event_text_message_unlocked)

    val analytics: AnalyticsLogger = AnalyticsProvider.analytics.current

    // Keyed on Unit, so this runs once each time the screen enters composition. The users must be
    // set before streaks and messages are loaded, since those loads read from the model.
    LaunchedEffect(key1 = Unit) {

        model.partnerUser.value = matchedUser
        model.currentUser.value = currentUser

        loadStreaks(model)
        loadLatestMessages(model)

        permissionsState.launchMultiplePermissionRequest()

        // Uses the message count read at this moment as the target index.
        listState.scrollToItem(newMessage.value.size, 0)

    }

    // Runs again whenever the streak count changes. With currentStreaks 23 and durationState 2,
    // progress is (23 − 20) / 10 = 0.3, and isPlaying becomes true from 10 streaks upward.
    LaunchedEffect(key1 = model.currentStreaks.value) {
        model.duration.value = model.currentStreaks.value.div(10)

        model.progress.value =
            model.currentStreaks.value.minus(model.durationState.value.times(10)).div(10f)
        model.isPlaying.value = model.currentStreaks.value >= 10

        // The unlock message needs three things together: skipping is off, playing is true, and
        // actionSent was set by the content.
        if (!skipUnlockMessage && model.isPlayingState.value && actionSent.value) {

            analytics.logEvent("event_chat_text_message_unlocked")

            model.sendUnlockedEventMessageUseCase.sendTextMessage(model.chatKey, actionTexts)

        }
    }

    // Reacts to each new message list, but because of the flag only the first one scrolls.
    LaunchedEffect(key1 = newMessage.value) {
        if (!scrolledToLatestState.value) {
            scope.launch {
                ScrollToStartCoroutine(listState).run(this)
            }
            // The flag is set right after launch returns, so it does not wait for the scroll to
            // finish.
            scrolledToLatestState.value = true
        }
    }

    SloScaffold(
        navController,
        showBottomBar = false,
        topBar = {

            ChatDetailTopBar(
                viewModel = model,
                navController = navController,
                sheetState = sheetState,
                matchedUser = matchedUser,
                avatar = getAvatarUseCase.value
            )
        })
    { paddingValues ->
        ModalBottomSheetLayout(
            sheetContent = {
                SafetyToolsBottomSheet.Content(currentUser, matchedUser, navController, ChatLaunchAction(scope, sheetState))
            },
            sheetState = sheetState,
            sheetShape = SloTheme.shapes.bottomSheet
        ) {
            ChatDetailContent(
                focusManager,
                listState,
                model,
                navController,
                paddingValues,
                matchedUser,
                duration,
                progressfinal,
                newMessage,
                currentUser,
                actionSent,
                scrolledToLatestState,
                getAvatarUseCase,
                analytics,
                permissionGrantedState
            )
        }
    }
}


/**
 * Picks uniformly from the whole array. An empty array makes Random.nextInt throw, because its
 * bound must be positive.
 */
fun pickRandomQuestion(questions: Array<String>): String {
    val randomIndex = Random.nextInt(questions.size)
    val randomQuest = questions.getOrNull(randomIndex)
    return randomQuest
        .orEmpty() // to return empty String to avoid null pointer exception should think in a different way
}
