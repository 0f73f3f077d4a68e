/*
 * Drives a screen for recording a short voice post for the current weekly event and sending it.
 * The main composable loads the newest topic title from Firestore, checks recording permission,
 * arms a 40-second recording timer and shows one of three mic-button layouts chosen by the view
 * model's recordingState. Mic presses are not handled by onClick; a gesture collector reads them
 * from a shared MutableInteractionSource and works with the view model's delegates. After release
 * the recording can be replayed, retried or posted. The back, success and failure exits all go
 * through leave, so a screen opened with nothing behind it falls back to the post feed.
 */
package post.screens

import app.ui.components.SloScaffold
import common.screenBackground
import app.ui.components.SloButton
import app.slo.SloTextStyle
import app.ui.components.SloAudioWaveformView
import app.ui.components.SloText
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.chat.PostRepositoryImpl
import app.chat.WeeklyEventTopicFlow
import app.media.AudioPlaybackTracker
import app.media.AudioPlayer
import app.media.TimerState
import app.slo.SloTheme
import com.google.firebase.firestore.ktx.snapshots
import com.ramcosta.composedestinations.navigation.navigate
import com.ramcosta.composedestinations.result.ResultBackNavigator
import destinations.RequestRecordingPermissionsDialogScreenDestination
import jp.nornevik.slo.R
import jp.nornevik.slo.modules.post.viewmodels.PostViewModel
import java.text.SimpleDateFormat
import java.util.TimeZone
import kotlinx.coroutines.flow.map
import com.google.firebase.firestore.Query
import ui.isTooShort
import app.media.pause
import app.media.play
import app.ui.animations.RecordingCircle
import destinations.PostPagerScreenDestination
import destinations.PostWeeklyEventRecordingScreenDestination

@Composable
fun PostWeeklyEventRecordingScreen(
   navController: NavController,
   resultBackNavigator: ResultBackNavigator<Boolean>,
   modifier: Modifier = Modifier,
   model: PostViewModel = viewModel()
) {
   val interactionSource = remember { MutableInteractionSource() }
   val scaffoldState = rememberScaffoldState()
   // Remembers the view model's own State object; reading it through the delegate recomposes the
   // screen whenever recording starts or stops.
   val isRecording by remember { model.audioRecordDelegate.isRecording }
   val isSavingPost by remember { model.isSavingPost }
   var pressCount by remember { model.audioPlayDelegate.pressCount }
   val recordingTime by remember { model.audioRecordDelegate.timerState.formattedTime }
   val context = LocalContext.current
   // Takes the newest topic by createdAt and maps it to its title, so the value is an empty string
   // until the first snapshot arrives or when no topic exists. The cast needs the use case's
   // repository to be PostRepositoryImpl; any other implementation throws ClassCastException.
   val weeklyEventTopic by WeeklyEventTopicFlow(
      (model.weeklyEventTopicUseCase.repository as PostRepositoryImpl).weeklyEventTopicCollection
         .orderBy("createdAt", Query.Direction.DESCENDING)
         .snapshots()
   ).map { topic -> topic?.title.orEmpty() }.collectAsState(initial = "")

   // Keyed on Unit, so the check runs once when the screen enters composition. Without permission
   // it opens the permission dialog, and the timer is not initialised on that path.
   LaunchedEffect(key1 = Unit) {
      if (!context.isGranted()) {
         navController.navigate(RequestRecordingPermissionsDialogScreenDestination)
      } else {
         // 40 seconds
         val timeText = try {
            val sdf = SimpleDateFormat("mm:ss")
            // The millisecond count is formatted as an instant from the epoch, so UTC keeps it a
            // plain duration: 40000 gives "00:40", while a +05:30 zone would show "30:40".
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            sdf.format(40000L)
         } catch (e: Exception) {
            "00:00"
         }
         // Sets the recording limit on the shared record timer. Its formattedTime is the
         // recordingTime that the pressed state displays.
         model.audioRecordDelegate.timerState.init(40000L, timeText)
      }
   }

   SloScaffold(
      isStatusBarPadding = true,
      topBar = {
         PostTopBar(
            navController = navController,
            onBackClick = { leave(navController) { navController.popBackStack() } }
         )
      },
      isNavigationBarPadding = false,
      scaffoldState = scaffoldState,
   ) {
      Column(
         modifier = SloTheme.screenBackground(modifier.fillMaxSize())
            .padding(SloTheme.dimensions.paddingMedium)
            .verticalScroll(rememberScrollState()),
         verticalArrangement = Arrangement.SpaceBetween,
         horizontalAlignment = Alignment.CenterHorizontally,
      ) {
         Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
         ) {
            SloText(
               modifier = Modifier.padding(SloTheme.dimensions.paddingMedium),
               text = stringResource(R.string.text_header_weekly_event_post),
               color = SloTheme.colors.textPrimary,
               style = SloTextStyle.H4,
               textAlign = TextAlign.Start,
            )
            Spacer(modifier = Modifier.height(SloTheme.dimensions.spacerLarge))
            // An empty title doubles as the loading signal, so a missing topic keeps the shimmer
            // visible.
            if (weeklyEventTopic.isNotEmpty()) {
               SloText(
                  modifier = Modifier.fillMaxWidth(),
                  text = weeklyEventTopic,
                  style = SloTextStyle.H3,
                  textAlign = TextAlign.Center,
               )
            } else {
               // Only reached when the title is empty, so isLoading is always true here.
               ShimmerPlaceholder(isLoading = weeklyEventTopic.isEmpty())
            }
         }

         // Reacts to presses on the mic button
         LaunchedEffect(interactionSource) {
            // Keyed on the interaction source, which is remembered, so one collector runs for the
            // life of the screen. It receives the press interactions that the mic IconButton
            // emits.
            WeeklyRecordingGestureCollector(interactionSource, model, model.audioPlayDelegate.pressCount).run()
         }

         // Reading recordingState.value here recomposes this block on every state change. Any
         // value other than the three listed renders no button layout.
         when (model.recordingState.value) {
            RecordingState.DEFAULT -> MicButtonDefaultState(modifier, model, scaffoldState)
            RecordingState.PRESSED -> MicButtonPressedState(modifier, model, recordingTime)
            RecordingState.RELEASED -> MicButtonReleasedState(modifier, model, navController, resultBackNavigator)
            else -> {}
         }

         Box(
            modifier = Modifier.size(SloTheme.dimensions.iconXLarge),
            contentAlignment = Alignment.Center,
         ) {
            androidx.compose.animation.AnimatedVisibility(
               visible = isRecording,
               enter = fadeIn(),
               exit = fadeOut(),
            ) {
               RecordingCircle(isRecording = isRecording)
            }
            // The empty onClick is intentional: presses reach the collector through
            // interactionSource. Disabling the button in RELEASED stops it from emitting presses,
            // so a new recording cannot start until the state changes.
            IconButton(
               onClick = {},
               modifier = Modifier.fillMaxSize(),
               enabled = model.recordingState.value != RecordingState.RELEASED,
               interactionSource = interactionSource,
            ) {
               // WeeklyEventMicLambda returns a lambda, which is invoked at once to draw the
               // button content.
               WeeklyEventMicLambda(model, model.audioRecordDelegate.isRecording)()
            }
         }
      }
      // While the view model reports a save in progress, a full-size box shows a spinner.
      if (isSavingPost) {
         Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
         ) {
            CircularProgressIndicator(color = SloTheme.colors.primary)
         }
      }
   }
}

@Composable
private fun MicButtonDefaultState(
   modifier: Modifier,
   model: PostViewModel,
   scaffoldState: ScaffoldState
) {
   Column(
      modifier = modifier.fillMaxWidth(),
      verticalArrangement = Arrangement.SpaceBetween,
      horizontalAlignment = Alignment.CenterHorizontally,
   ) {
      // Shows an idle, non-recording circle before any press.
      RecordingCircle(isRecording = false, size = SloTheme.dimensions.iconLarge)
      // Formats the same 40-second limit as the timer set up on entry, so the hint reads "00:40".
      val timeText = try {
         val sdf = SimpleDateFormat("mm:ss")
         sdf.timeZone = TimeZone.getTimeZone("UTC")
         sdf.format(40000L)
      } catch (e: Exception) {
         "00:00"
      }
      SloText(
         modifier = modifier,
         text = stringResource(R.string.post_recording_hint, timeText),
         style = SloTextStyle.SUBTITLE1,
         textAlign = TextAlign.Center,
      )
   }
   val tooShortMessage = stringResource(R.string.voice_message_too_short)
   // Keyed on the too-short flag, so the effect starts when this layout appears and restarts each
   // time the flag flips. The message is resolved outside the effect because stringResource can
   // only be called during composition.
   LaunchedEffect(model.audioRecordDelegate.isTooShort.value) {
      // The returned suspend lambda runs with the effect's CoroutineScope as its argument.
      StopRecordingSuspendLambda(model, scaffoldState, tooShortMessage)(this)
   }
}


@Composable
private fun MicButtonPressedState(modifier: Modifier, model: PostViewModel, text: String) {
   Column(
      modifier = modifier.fillMaxWidth(),
      verticalArrangement = Arrangement.SpaceBetween,
      horizontalAlignment = Alignment.CenterHorizontally,
   ) {
      // Reads the delegate's State directly, so this layout recomposes when recording starts or
      // stops.
      val isRecording = model.audioRecordDelegate.isRecording.value
      RecordingCircle(isRecording = isRecording, size = SloTheme.dimensions.iconLarge)
      // text is the live recordingTime from the shared timer, so the hint counts while recording.
      SloText(
         modifier = modifier,
         text = stringResource(R.string.post_recording_hint, text),
         style = SloTextStyle.SUBTITLE1,
         textAlign = TextAlign.Center,
      )
   }
}


@Composable
private fun MicButtonReleasedState(
   modifier: Modifier,
   model: PostViewModel,
   navController: NavController,
   resultBack: ResultBackNavigator<Boolean>
) {
   // A new player is created each time the released layout enters composition, and it is kept
   // across recompositions.
   val audioPlayer = remember { AudioPlayer() }
   // Leaving the state stops and releases the player.
   DisposableEffect(audioPlayer) { onDispose { audioPlayer.stop() } }
   val progress = remember { mutableStateOf(0f) }
   val isPlaying = remember { mutableStateOf(false) }
   // Starts at zero, showing "00:00", until the effect below loads the real duration.
   val timerState = remember {
      val timeText = try {
         val sdf = SimpleDateFormat("mm:ss")
         sdf.timeZone = TimeZone.getTimeZone("UTC")
         sdf.format(0L)
      } catch (e: Exception) {
         "00:00"
      }
      mutableStateOf(
         TimerState(
            elapsedTime = 0L,
            formattedTime = timeText,
         )
      )
   }
   // Holds 0 until the effect reads the duration, and that value is also sent when posting.
   var recordedMillis by remember { mutableStateOf(0L) }
   // Follows formattedTime through snapshot reads, so the label updates whenever the timer changes
   // its text. The initial value is an empty string until the first emission.
   val displayText by snapshotFlow { timerState.value.formattedTime.value }.collectAsState(initial = "")

   LaunchedEffect(Unit) {
      recordedMillis = model.recordedDurationMillis()
      // For example, 12500 ms formats as "00:12". Seconds are truncated, and UTC keeps the value a
      // duration as in the entry effect.
      timerState.value.init(recordedMillis, SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(recordedMillis))
   }

   // Receives the same isPlaying and progress states that the play button and the waveform use.
   AudioPlaybackTracker(
      isPlaying = isPlaying,
      progress = progress,
      player = model.audioPlayerFor(model.recordedFile()),
   )

   Column(
      verticalArrangement = Arrangement.SpaceBetween,
      horizontalAlignment = Alignment.CenterHorizontally,
   ) {
      Row(
         modifier = Modifier.padding(horizontal = SloTheme.dimensions.paddingMedium),
         verticalAlignment = Alignment.CenterVertically,
      ) {
         // Toggles between pausing and playing the recorded file.
         IconButton(
            onClick = {
               if (isPlaying.value) {
                  audioPlayer.pause()
               } else {
                  // Hands over the same TimerState whose formattedTime the label below observes.
                  audioPlayer.play(model.recordedFile(), timerState.value)
               }
               isPlaying.value = !isPlaying.value
            },
            modifier = Modifier.size(SloTheme.dimensions.buttonXSmall),
         ) {
            MicIconContent(isPlaying)
         }
         // The waveform only displays progress; onProgressChange ignores drags, so it cannot seek.
         SloAudioWaveformView(
            modifier = Modifier.weight(1f),
            progressFraction = progress.value,
            amplitudes = model.waveformAmplitudes(),
            onProgressChange = {},
         )
      }
      SloText(
         modifier = modifier.fillMaxWidth()
            .padding(bottom = SloTheme.dimensions.paddingXXSmall)
            .padding(horizontal = SloTheme.dimensions.paddingXSmall),
         text = displayText,
         color = SloTheme.colors.primary,
         style = SloTextStyle.SUBTITLE1,
         textAlign = TextAlign.Center,
      )
      // Discards the take through the view model; this layout does not change any state itself.
      Button(
         onClick = { model.resetRecording() },
         modifier = modifier.background(SloTheme.colors.surface, RectangleShape)
            .padding(
               horizontal = SloTheme.dimensions.paddingLarge,
               vertical = SloTheme.dimensions.paddingSmall
            )
            .fillMaxWidth(),
         shape = SloTheme.shapes.button,
         border = BorderStroke(1.dp, SloTheme.colors.border),
      ) {
         RetryButtonContent(modifier = modifier)
      }
      SloButton(
         modifier = modifier.padding(
            horizontal = SloTheme.dimensions.paddingLarge,
            vertical = SloTheme.dimensions.paddingSmall
         ).fillMaxWidth(),
         shape = SloTheme.shapes.button,
         containerColor = SloTheme.colors.primary,
         onClick = {
            model.postWeeklyEvent(
               durationMillis = recordedMillis,
               onSuccess = { leave(navController) { resultBack.navigateBack(result = true) } },
               onFailure = { leave(navController) { navController.popBackStack() } },
            )
         },
      ) {
         PostButtonLabel()
      }
   }
}

/**
 * Leaves the weekly-event screen by [back]. Opened from a notification it is the first screen, with no
 * screen to go back to: the post feed takes its place.
 */
private fun leave(navController: NavController, back: () -> Unit) {
   if (navController.previousBackStackEntry != null) {
      back()
   } else {
      // Popping up to this screen inclusively removes it, so pressing back from the feed does not
      // reopen the recorder.
      navController.navigate(PostPagerScreenDestination.route) {
         popUpTo(PostWeeklyEventRecordingScreenDestination.route) { inclusive = true }
      }
   }
}
