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
    val onBackAction = onBack ?: { navigateUp(navController) }
    BackPressHandler(onBackPressed = onBackAction)

    val questions = stringArrayResource(R.array.voice_questions)
    // Remembered without a key, so a later change of questionIndex does not update the text. An
    // index outside the array, or an empty array, gives null, which is shown as empty text.
    var questionText by remember { mutableStateOf(questions.getOrNull(questionIndex ?: 0)) }
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val scaffoldState = rememberScaffoldState()
    var permissionGranted = false
    val permissionState = rememberPermissionState(Manifest.permission.RECORD_AUDIO)
    val scope = rememberCoroutineScope()
    var canChangeQuestion by remember { mutableStateOf(true) }
    val isContentReady = remember { mutableStateOf(false) }
    val headerVisible = remember { mutableStateOf(false) }
    val questionVisible = remember { mutableStateOf(false) }
    val recorderVisible = remember { mutableStateOf(false) }
    val playbackVisible = remember { mutableStateOf(false) }
    val snackbarMessageTooShort = stringResource(R.string.text_snackbar_too_short)
    val currentRoute = navController.currentBackStackEntry?.destination?.route
    // The profile mode is chosen by the nav controller's current route, not by a parameter.
    val isProfile = currentRoute == ProfilePagerScreenDestination.route
    val isLoading by viewModel.voiceState.isLoading.collectAsState()
    val isUploaded by viewModel.voiceState.isUploaded.collectAsState()
    val analytics = AnalyticsProvider.analytics.current

    RequestPermission(permissionState) { status ->
        permissionGranted = status == PermissionStatus.GRANTED
    }

    // Outside the profile, the sections are shown one after another.
    if (!isProfile) {
        RevealSectionsEffect(
            animate,
            isContentReady,
            arrayOf(headerVisible, questionVisible, recorderVisible, playbackVisible),
        )
    }

    LaunchedEffect(Unit) {
        // Runs once and seeds the index that the refresh button advances from.
        viewModel.questionIndex.value = questionIndex ?: 0
    }

    // Holding the record button records, releasing it stops.
    LaunchedEffect(isPressed) {
        // Recording runs only while the button is held and the audio permission was reported
        // granted. Any other value of isPressed stops the recorder, including the first run, where
        // isPressed is false.
        if (isPressed && permissionGranted) {
            viewModel.startRecording("slo_profile_voice.m4a")
        } else {
            viewModel.recorder.stopRecording()
        }
    }

    // A finished timer stops the recording even while the button is still held.
    LaunchedEffect(viewModel.recorder.timer.isFinished.value) {
        if (viewModel.recorder.timer.isFinished.value) {
            viewModel.recorder.stopRecording()
        }
    }

    LaunchedEffect(viewModel.recorder.isTooShort.value) {
        if (viewModel.recorder.isTooShort.value) {
            scaffoldState.snackbarHostState.showSnackbar(snackbarMessageTooShort)
        }
        // Reset after the snackbar call returns, since showSnackbar suspends until the message is
        // dismissed. A later too-short recording can then set the flag and show it again.
        viewModel.recorder.isTooShort.value = false
    }

    // Keyed on whether progress is zero as well as on validity. So the result is reported again,
    // and a valid voice logged again, each time progress moves to or away from zero.
    LaunchedEffect(progress == 0f, viewModel.recorder.isValidVoice.value) {
        if (viewModel.recorder.isValidVoice.value) {
            analytics.logEvent("event_onboarding_valid_voice_uploaded")
        }
        onValidVoice(viewModel.recorder.isValidVoice.value)
    }

    // In the profile, a finished upload leaves the screen on its own. Outside it, the caller
    // decides what happens next through onValidVoice.
    LaunchedEffect(isUploaded) {
        if (isProfile && isUploaded) {
            onBackAction()
        }
    }

    // Outside the profile, nothing is drawn until isContentReady turns true. The profile shows
    // every section at once.
    if (isContentReady.value || isProfile) {
        SloScaffold(
            navController,
            isProfile,
            {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = {
                            scope.launch {
                                // In the profile the arrow always pops the back stack and ignores
                                // onBack. Elsewhere it runs onBackAction, which is the caller's
                                // onBack when one is given.
                                if (isProfile) navigateUp(navController) else onBackAction()
                            }
                        }) {
                            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = SloTheme.colors.background,
                        titleContentColor = SloTheme.colors.onBackground,
                    ),
                )
            },
            false,
            scaffoldState = scaffoldState,
        ) {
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
                    AnimatedVisibility(
                        visible = headerVisible.value || isProfile,
                        enter = sectionEnterTransition,
                    ) {
                        Icon(imageVector = Icons.Filled.RecordVoiceOver, contentDescription = null)
                    }
                    Spacer(modifier = Modifier.height(SloTheme.dimensions.paddingMedium))
                    AnimatedVisibility(
                        visible = questionVisible.value || isProfile,
                        enter = sectionEnterTransition,
                    ) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(text = questionText.orEmpty())
                            IconButton(
                                enabled = canChangeQuestion,
                                onClick = {
                                    scope.launch {
                                        // The button stays disabled while the index and text are
                                        // being switched.
                                        canChangeQuestion = false
                                        // Avoids a modulo by zero when the question array is
                                        // empty.
                                        if (questions.isNotEmpty()) {
                                            // Wraps to the first question. For example, with 5
                                            // questions, index 4 moves to 0.
                                            val nextIndex = (viewModel.questionIndex.value + 1) % questions.size
                                            viewModel.questionIndex.value = nextIndex
                                            questionText = questions[nextIndex]
                                        }
                                        canChangeQuestion = true
                                    }
                                },
                            ) {
                                Icon(imageVector = Icons.Filled.Refresh, contentDescription = null)
                            }
                        }
                    }
                    AnimatedVisibility(
                        visible = recorderVisible.value || isProfile,
                        enter = sectionEnterTransition,
                    ) {
                        val isValidVoice by viewModel.recorder.isValidVoice
                        Icon(
                            imageVector = if (isValidVoice) Icons.Filled.CheckCircle else Icons.Filled.Mic,
                            contentDescription = null,
                            tint = if (isPressed) SloTheme.colors.primary else SloTheme.colors.onBackground,
                        )
                    }
                    AnimatedVisibility(
                        visible = playbackVisible.value || isProfile,
                        enter = sectionEnterTransition,
                    ) {
                        val isSending by viewModel.voiceState.isLoading.collectAsState()
                        // onClick is empty because this button only supplies presses through
                        // interactionSource. Those presses drive the recording effect above.
                        // Disabling it while the upload is loading blocks new recordings during a
                        // send.
                        IconButton(
                            onClick = {},
                            enabled = !isSending,
                            interactionSource = interactionSource,
                        ) {
                            Icon(
                                imageVector = if (isPressed) Icons.Filled.Stop else Icons.Filled.Mic,
                                contentDescription = null,
                            )
                        }
                    }
                }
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
