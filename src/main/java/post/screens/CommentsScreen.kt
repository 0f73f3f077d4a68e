/*
 * Shows one voice post with a header for its creator, a play/pause control tied to a waveform and
 * a time label, a button to add a voice comment, and the post's comments below. The current user's
 * avatar and the comment list come from view-model flows that are collected as Compose state.
 * Playback uses three remembered values: an isPlaying flag, a progress fraction and a timerState.
 * The play button passes timerState to the view model, updateProgress receives the flag and the
 * progress, and the waveform and the time label read them back on each recomposition.
 */
package post.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import jp.nornevik.slo.R
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.compose.material.IconButton
import app.media.TimerState
import app.media.updateProgress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.post.viewmodels.PostViewModel
import app.ui.components.SloAudioWaveformView
import app.ui.components.SloAvatar
import app.ui.components.SloScaffold
import app.ui.components.SloText
import app.ui.components.SloButton
import post.components.CommentTopAppBar
import app.comment.Post
import app.gesture.drag.gesturesDisabled
import app.slo.BorderGradient
import app.slo.SloTextStyle
import app.slo.SloTheme

@Composable
fun CommentsScreen(
    modifier: Modifier = Modifier,
    navController: NavController,
    viewModel: PostViewModel = hiltViewModel(),

    post: Post,
    currentUser: User,
    creator: User,
    creatorAvatar: Avatar
) {
    // Holds an empty Avatar() until the flow emits. This is the current user's avatar, not the
    // creator's, and it is passed to every CommentItem below.
    val avatar by viewModel.avatarUseCase(avatarId = currentUser.avatar).collectAsState(initial = Avatar())

    // Starts as an empty list, so the LazyColumn shows no rows until the flow keyed on post.id
    // first emits.
    val comments by viewModel.commentsUseCase(postId = post.id).collectAsState(initial = listOf())

    // isPlaying, progress and timerState are remembered, so they keep their values across
    // recompositions and reset only when this composable leaves the composition.
    val isPlaying = remember { mutableStateOf(false) }
    val progress = remember { mutableStateOf(0.0F) }
    val timerState = remember {
        // The total time is padded by 500 ms and formatted in UTC, so the epoch-based value reads
        // as a plain duration. For example, a recordingLength of 12000 gives 12500 ms, which shows
        // as 00:12. Any formatting error falls back to 00:00.
        mutableStateOf(TimerState(post.recordingLength + 500, try {
            SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format((post.recordingLength + 500).toLong())
        } catch (e: Exception) {
            "00:00"
        }))
    }

    // Runs on every recomposition with the shared flag and progress state, and with the same 500
    // ms padded length that the timer uses.
    updateProgress(
        isPlaying = isPlaying,
        progress = progress,
        recordingLength = post.recordingLength.toFloat() + 500
    )

    // Only the scaffold's top and bottom insets are applied to the Box; the horizontal padding
    // comes from the Column.
    SloScaffold(
        Modifier,
        true,
        topBar = { CommentTopAppBar(navController) },
        false,
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        top = paddingValues.calculateTopPadding(),
                        bottom = paddingValues.calculateBottomPadding()
                    )
                    .background(SloTheme.colors.background),
                contentAlignment = Alignment.TopCenter,
            ) {
                // The caller's modifier is applied here rather than to the outer Box.
                Column(
                    modifier = modifier
                        .fillMaxSize()
                        .padding(start = SloTheme.dimensions.spacerMedium, end = SloTheme.dimensions.spacerSmall),
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        SloAvatar(
                            modifier = Modifier.padding(end = SloTheme.dimensions.spacerXSmall),
                            size = SloTheme.dimensions.avatarMedium,
                            avatar = creatorAvatar,
                        )
                        SloText(
                            modifier = Modifier.padding(end = SloTheme.dimensions.spacerSmall),
                            text = creator.name,
                            style = SloTextStyle.BODY1,
                        )
                        SloText(text = creator.age.toString(), style = SloTextStyle.BODY1)
                        // The weighted spacer takes all leftover width, which pushes the time and
                        // the menu button to the right edge.
                        Spacer(Modifier.weight(1f))
                        val time = post.createdAt.time
                        SloText(
                            modifier = Modifier.padding(end = SloTheme.dimensions.spacerMedium),
                            text = try {
                                val format = SimpleDateFormat("yyyyMMddHHmmss")
                                val date = Date(time)
                                // Only the "hh:mm a" pattern is used for output, in the default
                                // time zone because none is set. For example, 14:05 renders as
                                // 02:05 PM, with the AM/PM text following the default locale. Any
                                // error leaves the time blank.
                                format.applyPattern("hh:mm a")
                                format.format(date)
                            } catch (e: Exception) {
                                ""
                            },
                            textAlign = TextAlign.End,
                        )
                        IconButton(onClick = {}) {
                            Icon(Icons.Filled.MoreVert, contentDescription = null)
                        }
                    }
                    Row(
                        modifier = Modifier.padding(SloTheme.dimensions.spacerMedium),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The view model is told first and then the flag flips, so the icon and
                        // updateProgress see the new state on the next recomposition. startPlaying
                        // receives the same timerState that the text at the end of this row reads.
                        FloatingActionButton(
                            onClick = {
                                if (isPlaying.value) {
                                    viewModel.stopPlaying()
                                } else {
                                    viewModel.startPlaying(post, timerState)
                                }
                                isPlaying.value = !isPlaying.value
                            },
                            modifier = Modifier.size(SloTheme.dimensions.buttonXSmall),
                            shape = CircleShape,
                            backgroundColor = SloTheme.colors.primary,
                        ) {
                            Icon(
                                if (isPlaying.value) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                                contentDescription = null
                            )
                        }
                        // The waveform is display only: gestures are disabled and onProgressChange
                        // ignores input, so the bar simply follows progress.
                        SloAudioWaveformView(
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = SloTheme.dimensions.paddingXSmall)
                                .gesturesDisabled(),
                            amplitudes = post.amplitude,
                            progressFraction = progress.value,
                            onProgressChange = {},
                        )
                        // The fixed width means the weighted waveform's size does not depend on
                        // the text length. The label is empty if the timer state or its text is
                        // null.
                        SloText(
                            modifier = Modifier.width(SloTheme.dimensions.timeCountWidth),
                            text = timerState.value?.displayText?.value ?: "",
                            textAlign = TextAlign.End,
                        )
                    }
                    // Each click builds a StopPlayingAndOpenLambda from the view model, the
                    // navigation controller and the post context, and invokes it at once.
                    SloButton(
                        modifier = Modifier
                            .padding(bottom = SloTheme.dimensions.spacerMedium)
                            .fillMaxWidth()
                            .border(1.dp, BorderGradient, SloTheme.shapes.medium),
                        containerColor = SloTheme.colors.surface,
                        onClick = {
                            StopPlayingAndOpenLambda(viewModel, navController, post, currentUser, creator, creatorAvatar)()
                        }
                    ) {
                        // The icon's only label is this content description, which accessibility
                        // services read.
                        Icon(Icons.Filled.Mic, contentDescription = stringResource(R.string.text_add_comment_post))
                    }
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = SloTheme.dimensions.spacerMedium),
                        color = SloTheme.colors.divider,
                        thickness = 1.dp,
                    )
                    // Every comment row gets the same view model, current user and current-user
                    // avatar.
                    LazyColumn {
                        items(comments) { comment ->
                            CommentItem(comment, viewModel, currentUser, avatar)
                        }
                    }
                }
            }
        }
    )
}
