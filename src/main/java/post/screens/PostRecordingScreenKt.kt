/*
 * Builds the screen for recording a voice post or a voice comment and moves it through the
 * recorder states in PostViewModel: idle, pressed while recording, and released for review.
 * PostRecordingScreen owns the shared pieces: one interaction source that feeds the mic button's
 * presses to RecordingGestureCollector, the chip selection lists and the scaffold state. It then
 * draws one of three private state composables chosen from model.recordingState. Posting shows
 * selectable category chips, while a comment shows the other user's avatar, name, age and the
 * post's categories read-only. The released state plays the take back with its own player and
 * timer, and sends it through model.sendVoicePost, whose callback navigates back with true.
 */
package post.screens

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ScaffoldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.comment.Post
import audio.AudioPlaybackEffect
import app.media.AudioPlayer
import app.media.TimerState
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowMainAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.ramcosta.composedestinations.navigation.navigate
import common.PermissionDestination
import common.screenBackground
import app.ui.components.SloAudioWaveformView
import app.ui.components.SloAvatar
import app.ui.components.SloButton
import app.ui.components.SloScaffold
import app.ui.components.SloText
import java.text.SimpleDateFormat
import java.util.TimeZone
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.common.models.User
import app.slo.SloTheme
import app.slo.SloTextStyle
import jp.nornevik.slo.modules.post.viewmodels.PostViewModel
import logging.Logger
import app.ui.animations.RecordingCircle
import com.ramcosta.composedestinations.result.ResultBackNavigator as ViewModelHolder
import post.components.PostRecordingTopAppBar
import common.ResourceIds
import ui.isTooShort

/**
 * Entry composable for recording. It reads recorder state objects from the model, keeps the chip
 * selection locally, and hands both to the state composables chosen by model.recordingState.
 */
@Composable
fun PostRecordingScreen(
    navController: NavController,
    resultBackNavigator: ViewModelHolder<Boolean>,
    modifier: Modifier = Modifier,
    argument: Post = Post(),
    model: PostViewModel = hiltViewModel(),
    currentUser: User,
    isComment: Boolean = false,
    getOtherUser: User = User(),
    postCommentResult: Avatar = Avatar()
) {
    // The same instance must go to the IconButton and to the gesture collector below, because the
    // collector only sees presses emitted into this source.
    val interactionSource = remember { MutableInteractionSource() }
    // Passed both to SloScaffold and to the default state's effect, so both work on one scaffold.
    val scaffoldState = rememberScaffoldState()
    // remember keeps the model's state object, not a copy of its value, so later reads of .value
    // still track changes and trigger recomposition.
    val isRecording = remember { model.recorder.isRecording }
    val isLoading = remember { model.isSavingPost }
    val pressCount = remember { model.pressState.pressCount }
    val timerText = remember { model.recorder.timer.text }

    // selectedIds and selectedTags are kept in step, so position i in one matches position i in
    // the other. Each id is an index into categoryArray.
    val (selectedIds, selectedTags, categoryArray) =
        Triple( // load chip category, selectedIds chính là mảng id  moi quan tâm
            remember { mutableStateListOf<Int>() },
            remember { mutableStateListOf<String>() },
            stringArrayResource(R.array.post_category_tag)
        )
    // Captured in composition because the LaunchedEffect below needs a Context and cannot read
    // LocalContext itself.
    val context: Context = LocalContext.current
    // Only the state object is held here; its .value is read where the error text is decided.
    val isError = model.recorder.showCategoryError

    // Keyed on Unit, so it runs once when the screen enters composition and not on recomposition.
    LaunchedEffect(Unit) {
        if (!ResourceIds.hasPermission(context)) {
            // Without permission the screen navigates away, and the timer is not initialised on
            // this path.
            navController.navigate(PermissionDestination)
        } else {
            val timerState = model.recorder.timer
            val textResult = try {
                // 40000 ms formatted as minutes and seconds in UTC gives "00:40". The UTC zone
                // keeps a local offset out of the result, and the catch falls back to "00:00".
                SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(40000L)
            } catch (e: Exception) {
                "00:00"
            }
            // Seeds the recorder's timer with 40000 ms and its matching text before any recording
            // starts.
            timerState.init(40000L, textResult)
        }
    }

    SloScaffold(
        showTopBar = true,
        topBar = { PostRecordingTopAppBar(navController, isComment) },
        showBottomBar = false,
        scaffoldState = scaffoldState,
        content = {
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .screenBackground()
                    .padding(SloTheme.dimensions.spacerLarge)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                SloText(
                    text = stringResource(R.string.post_introduction_2), // Lấy dòng chữ intro
                    style = SloTextStyle.H4
                )

                Spacer(modifier = modifier.height(SloTheme.dimensions.spacerLarge))

                //check ở đây, khi mà ko trỏ category ,ko có chip nào đc chọn nó sẽ báo lỗi
                if (isError.value && selectedIds.isEmpty() && !isComment) {
                    // Shown only when the recorder has raised showCategoryError, no chip is chosen
                    // and this is not a comment. Choosing a chip hides it at once, because
                    // selectedIds is snapshot state.
                    SloText(
                        text = stringResource(R.string.text_post_choose_category_error),
                        color = SloTheme.colors.error
                    )
                }

                // Posting lets the user pick categories. A comment instead shows who is being
                // answered and the original post's categories.
                if (!isComment) {
                    FlowRow(
                        modifier = Modifier.padding(SloTheme.dimensions.spacerLarge),
                        mainAxisAlignment = FlowMainAxisAlignment.Center,
                        mainAxisSpacing = SloTheme.dimensions.spacerSmall,
                        crossAxisAlignment = FlowCrossAxisAlignment.Center
                    ) {
                        // The array index serves as the category id, so reordering
                        // post_category_tag changes the meaning of saved ids.
                        categoryArray.forEachIndexed { index, tag ->
                            SloText(
                                modifier = Modifier.clickable {
                                    if (index in selectedIds) {
                                        // On a list of Int, remove takes the element, not a
                                        // position, so this drops the value equal to index
                                        // wherever it sits.
                                        selectedIds.remove(index)
                                        selectedTags.remove(tag)
                                    } else {
                                        // Ids are appended in tap order. For example, tapping
                                        // index 3 and then index 0 gives [3, 0], and tags follow
                                        // the same order.
                                        selectedIds.add(index)
                                        selectedTags.add(tag)
                                    }
                                },
                                text = tag
                            )
                        }
                    }
                } else {
                    // In comment mode the avatar comes from postCommentResult, while the name and
                    // age come from getOtherUser.
                    SloAvatar(
                        modifier = Modifier.padding(end = SloTheme.dimensions.spacerMedium),
                        size = SloTheme.dimensions.avatarMedium,
                        avatar = postCommentResult
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        SloText(
                            modifier = Modifier.padding(end = SloTheme.dimensions.spacerSmall),
                            text = getOtherUser.name,
                            style = SloTextStyle.BODY1
                        )
                        SloText(
                            text = getOtherUser.age.toString(),
                            style = SloTextStyle.BODY1
                        )
                    }
                    FlowRow(
                        modifier = Modifier.padding(horizontal = SloTheme.dimensions.spacerLarge),
                        mainAxisAlignment = FlowMainAxisAlignment.Center,
                        mainAxisSpacing = SloTheme.dimensions.spacerSmall,
                        crossAxisAlignment = FlowCrossAxisAlignment.Center
                    ) {
                        // Each stored category id must be a valid index into categoryArray, or
                        // this lookup throws.
                        argument.categoryIds.forEach { id ->
                            SloText(text = categoryArray[id])
                        }
                    }
                }

                // Presses on the mic button start and stop the recording
                LaunchedEffect(interactionSource) {
                    // The mic button is driven only by press interactions; its onClick is empty.
                    // Press records, release stops for review, cancel resets the mic.
                    RecordingGestureCollector(interactionSource, model, pressCount).run()
                }

                // Reading recordingState.value here makes the whole branch recompose when the
                // model changes state. Any other state draws nothing in this slot.
                when (model.recordingState.value) { // vẽ nút ghi âm
                    RecordingState.DEFAULT -> {
                        // Logs on every recomposition of this branch, not only when the state
                        // changes.
                        Logger.d("MicButtonDefaultState")
                        MicButtonDefaultState(
                            modifier = modifier,
                            model = model,
                            scaffoldState = scaffoldState
                        )
                    }

                    RecordingState.PRESSED -> {
                        Logger.d("MicButtonPressedState")
                        // timerText.value is read here, in the parent, so each timer tick
                        // recomposes the screen and passes the new string down.
                        MicButtonPressedState(
                            modifier = modifier,
                            model = model,
                            timerState = timerText.value
                        )
                    }

                    RecordingState.RELEASED -> {
                        Logger.d("MicButtonState.RELEASED")
                        // The selection lists are passed as the live snapshot lists, so the send
                        // button sees chip changes made during review.
                        MicButtonReleasedState(
                            modifier = modifier,
                            model = model,
                            resultBackNavigator = resultBackNavigator,
                            currentUser = currentUser,
                            getOtherUser = getOtherUser,
                            argument = argument,
                            selectedIds = selectedIds,
                            selectedTags = selectedTags,
                            isComment = isComment
                        )
                    }

                    else -> {}
                }

                // Stacks the fading recording circle under the mic button in one box of size
                // iconXLarge.
                Box(
                    modifier = Modifier.size(SloTheme.dimensions.iconXLarge),
                    contentAlignment = Alignment.Center
                ) {
                    // The circle fades in while isRecording is true and fades out when it becomes
                    // false.
                    androidx.compose.animation.AnimatedVisibility(
                        visible = isRecording.value,
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        RecordingCircle(
                            isRecording = isRecording.value,
                            size = SloTheme.dimensions.iconXLarge
                        )
                    }
                    // While RELEASED the button is disabled, so no new press interactions reach
                    // the collector during review.
                    IconButton(
                        onClick = {},
                        modifier = Modifier.fillMaxSize(),
                        enabled = model.recordingState.value != RecordingState.RELEASED,
                        interactionSource = interactionSource
                    ) {
                        // PostRecordingMicLambda returns a composable lambda, and the trailing ()
                        // invokes it here to draw the button's content.
                        PostRecordingMicLambda(model, isRecording)()
                    }
                }
            }
            if (isLoading.value) {
                // While isSavingPost is true, a centred spinner is drawn across the content area.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = SloTheme.colors.primary)
                }
            }
        },
    )
}

/**
 * Idle view: a still circle and a hint with the "00:40" limit. Its effect reruns each time the
 * recorder's isTooShort flag changes.
 */
@Composable
private fun MicButtonDefaultState(
    modifier: Modifier,
    model: PostViewModel,
    scaffoldState: ScaffoldState,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        RecordingCircle(
            isRecording = false,
            size = SloTheme.dimensions.iconLarge
        )
        // Same formatting as the screen's setup: 40000 ms gives "00:40", or "00:00" if formatting
        // throws.
        val textResult = try {
            SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(40000L)
        } catch (e: Exception) {
            "00:00"
        }
        SloText(
            modifier = modifier,
            text = stringResource(R.string.post_recording_hint, textResult),
            style = SloTextStyle.SUBTITLE1,
            textAlign = TextAlign.Center
        )
    }
    // Resolved in composition because stringResource is composable and cannot be called inside the
    // LaunchedEffect coroutine.
    val tooShortMessage = stringResource(R.string.voice_message_too_short)
    // Keyed on the flag's value, so PlaybackStopCoroutine starts again on each change of
    // isTooShort, including when it resets.
    LaunchedEffect(model.recorder.isTooShort.value) {
        PlaybackStopCoroutine(model, scaffoldState, tooShortMessage)
    }
}

/**
 * Recording view: the live circle and the hint carrying the timer text that the parent passes down
 * on every tick.
 */
@Composable
private fun MicButtonPressedState(
    modifier: Modifier,
    model: PostViewModel,
    timerState: String,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Reading .value inside this composable subscribes it to recorder changes, so the circle
        // follows recording starting and stopping.
        val isRecording = model.recorder.isRecording.value
        RecordingCircle(
            isRecording = isRecording,
            size = SloTheme.dimensions.iconLarge
        )
        SloText(
            modifier = modifier,
            text = stringResource(R.string.post_recording_hint, timerState),
            style = SloTextStyle.SUBTITLE1,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Review view for a finished take: playback with a waveform and timer, a reset button and the send
 * button.
 */
@Composable
private fun MicButtonReleasedState(
    modifier: Modifier,
    model: PostViewModel,
    resultBackNavigator: ViewModelHolder<Boolean>,
    currentUser: User,
    getOtherUser: User,
    argument: Post,
    selectedIds: List<Int>,
    selectedTags: List<String>,
    isComment: Boolean,
) {
    // One player per time the released state is shown. It is dropped when the state leaves
    // composition, stopped and released first.
    val player = remember { AudioPlayer() }
    // Keyed on this player, so leaving the released state stops playback.
    DisposableEffect(player) { onDispose { player.stop() } }
    // Playback position as a fraction that AudioPlaybackEffect updates and the waveform reads.
    val progress = remember { mutableStateOf(0.0f) }
    // Shared by the play button's icon, the click action and AudioPlaybackEffect, so all three
    // agree on whether audio runs.
    val isPlaying = remember { mutableStateOf(false) }
    // Starts at 0 ms with text "00:00". The click action and RecordingTimerCoroutine may replace
    // or update this TimerState.
    val timer = remember {
        val textResult = try {
            SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(0L)
        } catch (e: Exception) {
            "00:00"
        }
        mutableStateOf(TimerState(0L, textResult))
    }
    val duration = remember { mutableStateOf(0L) }
    // The snapshot flow reads through timer.value, so it emits both when the TimerState is
    // replaced and when its text changes. It shows "" until the first emission.
    val timerText by snapshotFlow { timer.value.text.value }.collectAsState("")

    // Runs once per entry into review. The duration is stored for the send call, and the timer is
    // prepared from the model.
    LaunchedEffect(Unit) {
        duration.value = model.getRecordedDuration()
        // The playback timer shows the take's length (RecordingTimerCoroutine rounds it up by 500 ms).
        RecordingTimerCoroutine(model, timer, mutableStateOf(0L))
    }

    // The file comes from the model's recorded path and is looked up again on every recomposition.
    AudioPlaybackEffect(
        isPlaying = isPlaying,
        progress = progress,
        audioFile = model.getAudioFile(model.getRecordedPath())
    )

    Column(
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.padding(horizontal = SloTheme.dimensions.spacerLarge),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                // Play starts the take and its timer; a second tap stops both.
                onClick = MicButtonClickAction(isPlaying, timer, player, model),
                modifier = Modifier.size(SloTheme.dimensions.buttonXSmall)
            ) {
                // The icon follows isPlaying, so it flips between pause and play without a
                // separate state.
                Icon(
                    imageVector = if (isPlaying.value) Icons.Default.Pause else Icons.Default.PlayArrow,
                    contentDescription = null
                )
            }
            // weight(1f) gives the waveform all the row width left after the play button. Taps on
            // it do nothing.
            SloAudioWaveformView(
                modifier = Modifier.weight(1.0f),
                progressFraction = progress.value,
                amplitudes = model.getSelectedTags(),
                onProgressChange = {}
            )
        }
        // Shows the playback timer text collected above, starting from "" and then "00:00".
        SloText(
            modifier = modifier
                .fillMaxWidth()
                .padding(bottom = SloTheme.dimensions.paddingXSmall)
                .padding(horizontal = SloTheme.dimensions.spacerMedium),
            text = timerText,
            color = SloTheme.colors.primary,
            style = SloTextStyle.SUBTITLE1,
            textAlign = TextAlign.Center
        )
        // Reset is handed to the model; which recorder state follows is decided there.
        Button(
            onClick = { model.resetRecording() },
            modifier = modifier
                .background(SloTheme.colors.surface, RectangleShape)
                .padding(
                    horizontal = SloTheme.dimensions.paddingLarge,
                    vertical = SloTheme.dimensions.paddingSmall
                )
                .fillMaxWidth(),
            shape = SloTheme.shapes.button,
            border = BorderStroke(1.dp, SloTheme.colors.border)
        ) {
            Icon(
                imageVector = Icons.Default.Refresh,
                contentDescription = null,
                modifier = modifier
            )
        }
        // Same rule as the category error: a post needs at least one chip, while a comment never
        // does.
        SloButton(
            modifier = modifier
                .padding(
                    horizontal = SloTheme.dimensions.paddingLarge,
                    vertical = SloTheme.dimensions.paddingSmall
                )
                .fillMaxWidth(),
            shape = SloTheme.shapes.button,
            containerColor = SloTheme.colors.primary,
            enabled = selectedIds.isNotEmpty() || isComment,
            onClick = {
                model.sendVoicePost(
                    isComment = isComment,
                    argument = argument,
                    currentUser = currentUser,
                    otherUser = getOtherUser,
                    categoryIds = selectedIds,
                    duration = duration.value
                ) {
                    // This trailing lambda is handed to sendVoicePost, and when the model invokes
                    // it, true goes back to the previous destination.
                    resultBackNavigator.navigateBack(result = true)
                }
            }
        ) {
            Icon(
                imageVector = Icons.Default.Send,
                contentDescription = stringResource(R.string.description_send_post)
            )
        }
    }
}
