/*
 * Shows a screen where the user answers a question by recording their voice, and either reports
 * whether the take is valid (onboarding) or uploads it and leaves (profile). The button's press
 * state, read from a shared interaction source, drives an effect that starts and stops the view
 * model's recorder. The recorder's timer, too-short and validity flags then feed further effects:
 * an automatic stop, a snackbar, and the caller's callback. The view model's loading and uploaded
 * flows drive the profile spinner and the exit. In onboarding the layout waits until the content
 * is ready and reveals its sections one by one; in the profile everything shows at once.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package onboarding.screens

import destinations.ProfilePagerScreenDestination
import common.screenBackground
import android.Manifest
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.RecordVoiceOver
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import app.media.PermissionStatus
import app.media.RequestPermission
import app.media.sectionEnterTransition
import jp.nornevik.slo.R
import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel
import kotlinx.coroutines.launch
import app.ui.nav.BackPressHandler
import app.ui.nav.navigateUp
import onboarding.RevealSectionsEffect
import app.ui.components.SloScaffold
import analytics.AnalyticsProvider
import app.slo.SloTheme
import ui.isTooShort
import ui.isValidVoice

/**
 * progress fades the content (alpha is 1 minus progress), questionIndex picks the question (0 when
 * null), and onValidVoice receives the recorder's validity each time it is re-checked.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class)
@Composable
fun RegisterVoiceScreen(
    navController: NavHostController = rememberNavController(),
    viewModel: OnboardingViewModel = hiltViewModel(),
    questionIndex: Int? = null,
    progress: Float = 0f,
    animate: Boolean = false,
    onValidVoice: (isValid: Boolean) -> Unit = {},
    onBack: (() -> Unit)? = null,
) {
    // The same action serves system back, the top bar arrow and the exit after an upload, so a
    // caller-supplied onBack replaces navigateUp in all three places.
    val onBackAction = onBack ?: { navigateUp(navController) }
    BackPressHandler(onBackPressed = onBackAction)

    val questions = stringArrayResource(R.array.voice_questions)
    // getOrNull yields null text when the index is out of range, for example index 5 with three
    // questions. Because it is remembered, later changes to questionIndex don't reset the text.
    val questionText = remember { mutableStateOf(questions.getOrNull(questionIndex ?: 0)) }
    // The question card's text, hidden while Change Question swaps it.
    val questionTextVisible = remember { mutableStateOf(true) }
    val interactionSource = remember { MutableInteractionSource() }
    // isPressed stays true only while the button is held, and it keys the recording effect below.
    val isPressed by interactionSource.collectIsPressedAsState()
    val scaffoldState = rememberScaffoldState()
    var permissionGranted = false
    val permissionState = rememberPermissionState(Manifest.permission.RECORD_AUDIO)
    val scope = rememberCoroutineScope()
    val isContentReady = remember { mutableStateOf(false) }
    val headerVisible = remember { mutableStateOf(false) }
    val questionVisible = remember { mutableStateOf(false) }
    val recorderVisible = remember { mutableStateOf(false) }
    val playbackVisible = remember { mutableStateOf(false) }
    val snackbarMessageTooShort = stringResource(R.string.text_snackbar_too_short)
    // This reads the entry beneath this screen on the back stack; with no such entry it is null
    // and the page runs in onboarding mode.
    val currentRoute = navController.previousBackStackEntry?.destination?.route
    // The profile mode is chosen by the route the page was opened from (the profile's edit tab),
    // not by a parameter.
    val isProfile = currentRoute == ProfilePagerScreenDestination.route
    val isLoading by viewModel.voiceState.isLoading.collectAsState()
    val isUploaded by viewModel.voiceState.isUploaded.collectAsState()
    val analytics = AnalyticsProvider.analytics.current

    // The callback records whether RECORD_AUDIO was granted, and the recording effect checks this
    // before starting.
    RequestPermission(permissionState) { status ->
        permissionGranted = status == PermissionStatus.GRANTED
    }

    // Outside the profile, the sections are shown one after another.
    if (!isProfile) {
        // The four flags are passed in the same order the sections are laid out below, and each
        // one gates one AnimatedVisibility; isContentReady gates the whole scaffold.
        RevealSectionsEffect(
            animate,
            isContentReady,
            arrayOf(headerVisible, questionVisible, recorderVisible, playbackVisible),
        )
    }

    // Keyed on Unit, so it runs once each time the screen enters composition and pushes the index
    // (0 when null) into the view model.
    LaunchedEffect(Unit) {
        viewModel.questionIndex.value = questionIndex ?: 0
    }

    // Holding the record button records, releasing it stops.
    LaunchedEffect(isPressed) {
        // The else branch also runs on the first composition, when isPressed is false, so
        // stopRecording is called before any recording has started. Without the permission,
        // pressing only stops.
        if (isPressed && permissionGranted) {
            // Every take is recorded under this one fixed file name.
            viewModel.startRecording("slo_profile_voice.m4a")
        } else {
            viewModel.recorder.stopRecording()
        }
    }

    // When the timer runs out, recording stops even if the button is still held.
    LaunchedEffect(viewModel.recorder.timer.isFinished.value) {
        if (viewModel.recorder.timer.isFinished.value) {
            viewModel.recorder.stopRecording()
        }
    }

    // showSnackbar suspends until the snackbar is dismissed, so the flag is reset afterwards.
    // Resetting it lets the next too-short take flip the key and show the message again.
    LaunchedEffect(viewModel.recorder.isTooShort.value) {
        if (viewModel.recorder.isTooShort.value) {
            scaffoldState.snackbarHostState.showSnackbar(snackbarMessageTooShort)
        }
        viewModel.recorder.isTooShort.value = false
    }

    // Keyed on whether progress is zero and on validity, so it reruns when progress reaches or
    // leaves 0 or when validity changes. Each run reports the current value and logs the event if
    // valid, so one valid take can be logged more than once, for example when progress goes from
    // 0.3 to 0.
    LaunchedEffect(progress == 0f, viewModel.recorder.isValidVoice.value) {
        if (viewModel.recorder.isValidVoice.value) {
            analytics.logEvent("event_onboarding_valid_voice_uploaded")
        }
        onValidVoice(viewModel.recorder.isValidVoice.value)
    }

    // This exit applies only in the profile: once the upload finishes, the page leaves through the
    // shared back action.
    LaunchedEffect(isUploaded) {
        if (isProfile && isUploaded) {
            onBackAction()
        }
    }

    // Onboarding waits for the reveal effect to mark the content ready, while the profile renders
    // at once.
    if (isContentReady.value || isProfile) {
        SloScaffold(
            navController,
            isProfile,
            {
                TopAppBar(
                    title = VoiceSingletons.lambda1,
                    // The bar shows in the profile only: the arrow saves a kept recording (the page
                    // then leaves once it is uploaded), or goes back.
                    navigationIcon = { RegisterVoiceScreenContent(navController, viewModel, scope, onBackAction)() },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = SloTheme.colors.background,
                        titleContentColor = SloTheme.colors.onBackground,
                    ),
                )
            },
            false,
            scaffoldState = scaffoldState,
        ) {
            // The fade follows progress: at 0 the content is opaque, at 0.4 its alpha is 0.6, and
            // at 1 it is invisible.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .screenBackground()
                    .graphicsLayer { alpha = 1f - progress }
                    .padding(top = SloTheme.dimensions.paddingMedium)
                    .padding(horizontal = SloTheme.dimensions.paddingMedium),
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // In the profile every section is visible whatever its reveal flag says, so
                    // the sections appear without staging.
                    AnimatedVisibility(
                        visible = headerVisible.value || isProfile,
                        enter = sectionEnterTransition,
                    ) {
                        VoiceSingletons.lambda2(this)
                    }
                    Spacer(modifier = Modifier.height(SloTheme.dimensions.paddingMedium))
                    AnimatedVisibility(
                        visible = questionVisible.value || isProfile,
                        enter = sectionEnterTransition,
                    ) {
                        // The question card: the hint, the question, and Change Question (a random
                        // one).
                        RegisterVoiceAnimatedLambda(questionTextVisible, questionText, viewModel, scope, questions)(this)
                    }
                    AnimatedVisibility(
                        visible = recorderVisible.value || isProfile,
                        enter = sectionEnterTransition,
                    ) {
                        // The recorder's state (recording, time left, playing, ready to play), its
                        // timer and Record Again.
                        RegisterVoiceContent2(viewModel, viewModel.recorder.isRecording)(this)
                    }
                    AnimatedVisibility(
                        visible = playbackVisible.value || isProfile,
                        enter = sectionEnterTransition,
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                        // This is the same loading flow as isLoading, and it disables the record
                        // button while an upload is in progress.
                        val isSending by viewModel.voiceState.isLoading.collectAsState()
                        // The click does nothing; recording is driven by press and release through
                        // the shared interactionSource.
                        IconButton(
                            onClick = {},
                            enabled = !isSending,
                            interactionSource = interactionSource,
                        ) {
                            // The Stop icon shows while the button is held and the Mic icon at
                            // rest, mirroring the recording effect.
                            Icon(
                                imageVector = if (isPressed) Icons.Filled.Stop else Icons.Filled.Mic,
                                contentDescription = null,
                            )
                        }
                        // Plays the kept recording, or stops it.
                        PlayButtonContent(viewModel)()
                        }
                    }
                }
                // The spinner is drawn over the column, centred in the Box, and only in the
                // profile while the upload is loading.
                if (isProfile && isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = SloTheme.colors.primary,
                    )
                }
            }
        }
    }
}
