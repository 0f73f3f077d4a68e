/*
 * Renders one voice comment as a two-line row: a header with avatar, sender name, age and posting
 * time, then a playback bar with a play/pause button, waveform, like toggle with count and a more
 * button. Sender data and likes come from the PostViewModel as flows, collected into Compose state
 * so the row recomposes whenever either emits. Playback state (isPlaying and progress) lives in
 * the composable and is shared with UpdateProgress, which advances progress while playing. Taps on
 * play and like call back into the view model, which handles playback and like changes.
 */
package post.components

import analytics.AnalyticsProvider
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.comment.Comment
import app.media.UpdateProgress
import app.slo.LikedColor
import app.slo.SloTheme
import app.ui.components.SloAudioWaveformView
import app.ui.components.SloText
import app.ui.components.SloAvatar
import app.gesture.drag.gesturesDisabled
import app.util.formatCount
import java.text.SimpleDateFormat
import java.util.Date
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.post.viewmodels.PostViewModel
import post.screens.userUseCase

/**
 * The avatar is drawn as passed in and is not taken from the fetched user; currentUser is used
 * only to compare against like uids when deciding whether the heart is filled.
 */
@Composable
fun CommentRow(
    comment: Comment, viewModel: PostViewModel, currentUser: User, avatar: Avatar
) {
    val analytics = AnalyticsProvider.analytics.current

    // Keyed on comment, so if this composable is reused for a different comment the flag starts at
    // false again instead of carrying over the old playback state.
    val isPlaying = remember(comment) {
        mutableStateOf(false)
    }
    val userFlow = viewModel.userUseCase.userDataRepository.getUser(comment.sender)
    val user = a1.emptyUser()
    // Until the user flow emits, the row shows name and age from the value returned by a1.emptyUser().
    val userState = userFlow.collectAsState(user)

    // Reset to 0 for each new comment, like isPlaying; it is the fraction passed to the waveform
    // as progressFraction.
    val progress = remember(comment) {
        mutableStateOf(0f)
    }

    // Starts as an empty list, so until the first emission the heart shows as not liked and the
    // count is blank.
    val likesFlow = viewModel.getPostLikes(comment.id)
    val likes = likesFlow.collectAsState(initial = emptyList())

    // The duration is the recording length plus 500, so a recordingLength of 3000 gives 3500f;
    // UpdateProgress reads and writes the same isPlaying and progress states the button and
    // waveform use.
    UpdateProgress(isPlaying = isPlaying, progress = progress, duration = comment.recordingLength.toFloat() + 500f)
    Row(
        modifier = Modifier
            .padding(bottom = SloTheme.dimensions.paddingMedium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            Row(
                modifier = Modifier
                    .padding(
                        start = SloTheme.dimensions.paddingMedium,
                        top = SloTheme.dimensions.paddingMedium
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                SloAvatar(
                    Modifier.padding(end = SloTheme.dimensions.paddingSmall),
                    SloTheme.dimensions.avatarSmall,
                    avatar
                )
                SloText(
                    modifier =
                    Modifier
                        .padding(end = SloTheme.dimensions.paddingXSmall),
                    text = userState.value.name,
                )

                SloText(
                    text = userState.value.age.toString(),
                )
                // The weighted spacer takes all leftover width, which pushes the time text to the
                // end of the header.
                Spacer(modifier = Modifier.weight(1f))

                // Falls back to an empty string if the timestamp cannot be formatted
                val timeText = try {
                    val format = SimpleDateFormat("yyyyMMddHHmmss")
                    val date = Date(comment.createdAt.time)
                    // The pattern is replaced before formatting, so only "hh:mm a" is used:
                    // 12-hour time with an AM/PM marker in the default locale and time zone, for
                    // example 14:05 is shown as 02:05 PM.
                    format.applyPattern("hh:mm a")
                    format.format(date)
                } catch (e: Exception) {
                    ""
                }
                SloText(
                    modifier =
                    Modifier
                        .padding(end = SloTheme.dimensions.paddingMedium),
                    text = timeText
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = SloTheme.dimensions.paddingMedium),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // If playing, stop; otherwise log the play event and start the comment's voiceUrl.
                // The flag is then flipped locally, which switches the icon and starts or stops
                // UpdateProgress.
                IconButton(
                    onClick = {
                        if (isPlaying.value) {
                            viewModel.stopPlaying()
                        } else {
                            analytics.logEvent("event_post_comment_play")
                            viewModel.startPlaying(comment.voiceUrl)
                        }
                        isPlaying.value = !isPlaying.value
                    },
                ) {
                    Icon(
                        painter = if (isPlaying.value) painterResource(id = R.drawable.pause) else painterResource(
                            id = R.drawable.play_button_arrowhead
                        ),
                        contentDescription = "",
                        modifier = Modifier
                            .size(SloTheme.dimensions.iconSmall),
                        tint = SloTheme.colors.accent,
                    )
                }
                // Gestures are disabled, so the waveform only shows playback progress from the
                // progress state.
                SloAudioWaveformView(
                    modifier = Modifier
                        .weight(1f)
                        .gesturesDisabled(),
                    amplitudes = comment.amplitude,
                    progressFraction = progress.value,
                    onProgressChange = {

                    }
                )
                Row(
                    modifier = Modifier
                        .width(SloTheme.dimensions.iconLarge),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Liked when at least one like's uid equals the current user's id, so
                    // duplicate likes from the same user don't change the result.
                    val isLiked = likes.value.any { it.uid == currentUser.id }
                    Icon(
                        painter = if (isLiked) {
                            painterResource(id = R.drawable.heart)
                        } else {
                            painterResource(id = R.drawable.heart_empty)
                        },
                        contentDescription = "",
                        tint = if (isLiked) LikedColor else SloTheme.colors.accent,
                        modifier = Modifier
                            .size(SloTheme.dimensions.iconXXSmall)
                            .clickable {
                                // Reads likes.value again at click time rather than using isLiked
                                // from composition, so the toggle acts on the most recently
                                // collected list.
                                if (likes.value.any { it.uid == currentUser.id }) {
                                    viewModel.unlikePost(postId = comment.id)
                                } else {
                                    viewModel.likePost(postId = comment.id)
                                }
                            },
                    )

                    Spacer(modifier = Modifier.size(SloTheme.dimensions.spacerXSmall))
                    // The count is shown only when there is at least one like; zero likes leave
                    // the text empty instead of showing "0".
                    SloText(
                        text = if (likes.value.isNotEmpty()) formatCount(likes.value.size) else "",
                        textAlign = TextAlign.Center
                    )
                }
                IconButton(
                    onClick = {
                    },
                ) {

                    Icon(
                        painter = painterResource(id = R.drawable.more_icon),
                        contentDescription = stringResource(id = R.string.description_like_button),
                        tint = SloTheme.colors.accent,
                    )
                }
            }
        }
    }

}
