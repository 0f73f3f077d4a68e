/*
 * Renders one card for a post in the user's own post-management list. The card has four parts: a
 * header with the current user's avatar, name, age and a menu button; a play button with a
 * waveform and a countdown; the post's category labels; and a footer with the date and comment,
 * like and emoji counts. Playback state lives in two remembered values, isPlaying and
 * currentPosition. The play button flips isPlaying and hands it with timerState to the view model,
 * while updateProgress advances currentPosition for the waveform. The three counts come from flows
 * on the view model's manage-post delegate, collected as Compose state.
 */
package app.profile.posts

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowMainAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import java.text.SimpleDateFormat
import java.util.TimeZone
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import app.comment.Post as PostModel
import app.media.TimerState
import app.media.updateProgress
import app.media.timeText
import app.slo.CardBorder
import app.slo.SloTheme
import app.slo.SloTextStyle
import app.slo.CardSize
import app.ui.components.SloAudioWaveformView
import app.ui.components.SloAvatar
import app.ui.components.EmojiView
import app.ui.components.SloText
import app.ui.components.textColor
import app.gesture.drag.gesturesDisabled
import app.util.dates.daysSince
import app.util.dates.formatDate
import app.util.dates.formatTime
import app.util.formatCount

/**
 * The header is built from currentUser and avatar, not from any author data on post, so the row
 * assumes the viewer owns the post; onManagePostClicked receives only post.id.
 */
@Composable
fun ManagePostRow(
    post: PostModel,
    viewModel: ProfileViewModel,
    navController: NavController,
    currentUser: User,
    avatar: Avatar,
    onManagePostClicked: (String) -> Unit
) {

    // isPlaying is shared by the play button, its icon and updateProgress, so flipping it both
    // swaps the icon and drives progress.
    val isPlaying = remember { mutableStateOf(false) }
    val postId = post.id
    // Each flow is collected with emptyList as its initial value, so every count reads 0 until its
    // first emission; only the list sizes are used below.
    val likedUserList by viewModel.managePostDelegateImpl.getPostLikesUseCase(postId).collectAsState(emptyList())
    val emojiList by viewModel.managePostDelegateImpl.getPostEmojisUseCase.getPostEmojis(postId).collectAsState(emptyList())
    val commentsList by viewModel.managePostDelegateImpl.getCommentsUseCase.getPostMessages(postId).collectAsState(emptyList())
    // currentPosition is the fraction handed to the waveform as progressFraction; updateProgress
    // writes it.
    val currentPosition = remember { mutableStateOf(0f) }

    val timerState =
        remember {
            // The timer starts 500 ms above the recording length, the same padding updateProgress
            // receives as postLength, so the countdown and the bar cover one span; for example,
            // 61,500 ms becomes 62,000 ms.
            val mills = post.recordingLength + 500L
            mutableStateOf<TimerState?>(
                TimerState(
                    millsRemaining = mills,
                    customText =
                        try {
                            // With the mm:ss pattern, 62,000 ms formats as "01:02"; if formatting
                            // throws, the text falls back to "00:00" while millsRemaining still
                            // holds the padded length.
                            val dateFormat = SimpleDateFormat("mm:ss")
                            // The value is a duration, so no local offset may be applied
                            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                            dateFormat.format(post.recordingLength + 500L)
                        } catch (e: Exception) {
                            "00:00"
                        },
                ),
            )
        }

    // Category values on a post are used as indices into this array, so each must lie within its
    // bounds.
    val categoryNames = stringArrayResource(id = R.array.post_category_tag).toList()

    // updateProgress is called on every composition with the shared states; postLength is in
    // milliseconds as a float, so a 61,500 ms recording gives 62,000f.
    updateProgress(
        isPlaying = isPlaying,
        progressBarState = currentPosition,
        postLength = post.recordingLength.toFloat() + 500,
    )

    // The border and the surface use the same card shape, so the outline follows the rounded
    // corners.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = SloTheme.dimensions.paddingSmall)
            .border(1.dp, CardBorder, SloTheme.shapes.card),
        shape = SloTheme.shapes.card,
        color = CardSize.LARGE.value,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(SloTheme.dimensions.paddingSmall),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Tapping the avatar navigates to the route built from currentUser.id, for example
                // "profile/42" for id 42.
                SloAvatar(
                    modifier = Modifier
                        .padding(end = SloTheme.dimensions.paddingSmall)
                        .clickable { navController.navigate("profile/${currentUser.id}") },
                    size = SloTheme.dimensions.avatarMedium,
                    avatar = avatar,
                )
                SloText(
                    modifier = Modifier.padding(end = SloTheme.dimensions.spacerXSmall),
                    text = currentUser.name,
                    style = SloTextStyle.BODY1,
                )
                SloText(
                    text = currentUser.age.toString(),
                    style = SloTextStyle.BODY1,
                )
                // The weighted spacer takes all leftover width, pushing the menu button to the end
                // of the row however long the name and age are.
                Spacer(Modifier.weight(1f))
                // The menu button only reports the post id; whatever it opens is decided by the
                // caller.
                IconButton(
                    onClick = { onManagePostClicked(post.id) },
                ) {
                    Icon(
                        imageVector = Icons.Filled.MoreVert,
                        contentDescription = null,
                    )
                }
            }

            Row(
                modifier = Modifier
                    .padding(horizontal = SloTheme.dimensions.paddingMedium)
                    .padding(top = SloTheme.dimensions.paddingMedium),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // isPlaying is flipped before togglePlayback runs, so the view model receives the
                // new state: true to start, false to stop. timerState is passed along so playback
                // can update the countdown shown beside the waveform.
                FloatingActionButton(
                    onClick = {
                        isPlaying.value = !isPlaying.value
                        viewModel.togglePlayback(post, isPlaying.value, timerState)
                    },
                    modifier = Modifier.size(SloTheme.dimensions.buttonXSmall),
                    shape = CircleShape,
                    containerColor = SloTheme.colors.playButton,
                ) {
                    // The icon reads the same isPlaying value, showing pause while playing and the
                    // play arrow otherwise.
                    Icon(
                        painter = painterResource(if (isPlaying.value) R.drawable.pause else R.drawable.play_button_arrowhead),
                        contentDescription = null,
                    )
                }
                // gesturesDisabled blocks touch input on the waveform, so it only reflects
                // currentPosition and cannot be used to seek.
                SloAudioWaveformView(
                    amplitudes = post.amplitude,
                    progressFraction = currentPosition.value,
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = SloTheme.dimensions.spacerSmall)
                        .gesturesDisabled(),
                    onProgressChange = {},
                )
                // The text is empty when timerState holds null or its timeText is null; the fixed
                // width keeps the waveform from shifting as the digits change.
                SloText(
                    modifier = Modifier.width(SloTheme.dimensions.timeCountWidth),
                    text = timerState.value?.timeText?.value ?: "",
                    textAlign = TextAlign.End,
                )
            }

            // FlowRow wraps the category labels onto further lines when they do not fit on one.
            FlowRow(
                modifier = Modifier.padding(SloTheme.dimensions.paddingMedium),
                mainAxisAlignment = FlowMainAxisAlignment.Start,
                mainAxisSpacing = SloTheme.dimensions.spacerSmall,
                crossAxisAlignment = FlowCrossAxisAlignment.Start,
            ) {
                // Each category value picks a localized name by index from categoryNames; a post
                // with no categories renders an empty row.
                post.categories.forEach { category ->
                    SloText(
                        text = categoryNames[category],
                    )
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This column takes all remaining width, so the comment, like and emoji columns
                // sit together at the right end.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = SloTheme.dimensions.paddingMedium),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The date is always shown; the time of day below it is conditional.
                    SloText(
                        modifier = Modifier.padding(bottom = SloTheme.dimensions.paddingXSmall),
                        text = formatDate(post.createdAt),
                        color = SloTheme.textColor(0.7f),
                        textAlign = TextAlign.End,
                    )
                    // The time of day is shown only for posts created less than a day ago
                    if (daysSince(post.createdAt) < 1L) {
                        SloText(
                            text = formatTime(post.createdAt.time),
                            color = SloTheme.textColor(0.7f),
                            textAlign = TextAlign.End,
                        )
                    }
                }
                Column(
                    modifier = Modifier.padding(horizontal = SloTheme.dimensions.paddingSmall),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Tapping the comments icon hands navController, post, currentUser and avatar
                    // to the view model, which opens the comments.
                    Icon(
                        painter = painterResource(id = R.drawable.comments),
                        contentDescription = "",
                        modifier = Modifier
                            .size(SloTheme.dimensions.iconSmall)
                            .clickable { viewModel.openComments(navController, post, currentUser, avatar) },
                        tint = SloTheme.colors.icon,
                    )
                    // The comment count is the size of the collected message list, passed through
                    // formatCount for display.
                    SloText(
                        text = formatCount(commentsList.size),
                        textAlign = TextAlign.Center,
                    )
                }
                Column(
                    modifier = Modifier.padding(horizontal = SloTheme.dimensions.paddingSmall),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.heart_empty),
                        contentDescription = "",
                        modifier = Modifier.size(SloTheme.dimensions.iconSmall),
                        tint = SloTheme.colors.icon,
                    )
                    // The like count is the number of users in likedUserList, formatted the same
                    // way as the comment count.
                    SloText(
                        text = formatCount(likedUserList.size),
                        textAlign = TextAlign.Center,
                    )
                }
                Column(
                    modifier = Modifier.padding(horizontal = SloTheme.dimensions.paddingSmall),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    EmojiView(
                        text = "\uD83D\uDD25",
                        modifier = Modifier.clickable {},
                    )
                    // The emoji count is the size of the collected emoji list for this post.
                    SloText(
                        text = formatCount(emojiList.size),
                        textAlign = TextAlign.Center,
                    )
                    // The spacer adds bottom space only under this column; with centred vertical
                    // alignment it lifts this column slightly relative to its neighbours.
                    Spacer(Modifier.height(SloTheme.dimensions.spacerMedium))
                }
            }
        }
    }
}
