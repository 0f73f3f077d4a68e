/*
 * Draws one voice message as a tappable bubble with a play/pause icon in a progress ring, a sound
 * wave and a time label, with the delivery state, creation time and any failure caption below it.
 * Three remembered holders (isPlaying, progress and timerState) are handed to UpdateProgress and
 * changed by the click handler. The view model's single onComplete slot lets a newly started
 * bubble reset the one that was playing before it.
 */
package chat.input

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.ramcosta.composedestinations.navigation.navigate
import java.text.SimpleDateFormat
import java.util.TimeZone
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.common.models.User
import app.slo.SloColors
import app.slo.SloTextStyle
import app.slo.SloTheme
import jp.nornevik.slo.modules.chat.chatdetails.viewmodels.ChatDetailViewModel
import destinations.ProfileOverviewScreenDestination
import app.media.PlayerType
import app.media.UpdateProgress
import app.media.TimerState
import app.model.MessageKind
import chat.MessageStatus
import post.screens.displayText
import app.ui.animations.AudioSoundWave
import app.ui.components.SloAvatar
import app.ui.components.TrackableCircularProgressBar
import app.ui.components.SloText
import app.ui.components.iconTint

@Composable
fun VoiceMessageBubble(
    viewModel: ChatDetailViewModel,
    modifier: Modifier = Modifier,
    messageStatus: MessageStatus,
    avatar: Avatar,
    createdAt: String,
    url: String,
    duration: Int,
    isOwnMessage: Boolean = false,
    user: User,
    navController: NavController
) {
    // Remembered per bubble, so each message keeps its own playing flag across recompositions; the
    // click handler and the installed onComplete callback both write it.
    var isPlaying = remember { mutableStateOf(false) }
    // Drives the ring fill, and is reset to 0f by the onComplete callback this bubble installs.
    var progress = remember { mutableStateOf(0f) }
    var timerState = remember {
        // SimpleDateFormat.format on a Long reads it as milliseconds since the epoch, so duration
        // is formatted as milliseconds and the added 500 rounds to the nearest second: 61499
        // becomes 61999, shown as 01:01, while 61500 becomes 62000, shown as 01:02.
        val seconds = duration.toLong() + 500
        val displayText = try {
            val sdf = SimpleDateFormat("mm:ss")
            // UTC keeps the epoch at midnight, so no zone offset is added to the minutes shown.
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            sdf.format(seconds)
        } catch (e: Exception) {
            "00:00"
        }
        // Starts non-null with the rounded value and its label, though the nullable type makes
        // every read below guard with ?.
        mutableStateOf<TimerState?>(TimerState(seconds, displayText))
    }

    // Receives the same state holders the click handler changes, plus duration as a Float, so the
    // ring and timer can follow playback.
    UpdateProgress(
        isPlaying = isPlaying,
        progress = progress,
        timer = timerState,
        duration = duration.toFloat()
    )
    Column(horizontalAlignment = Alignment.End) {
        // Tapping anywhere in this row other than the avatar toggles playback.
        Row(modifier = Modifier.clickable {
            if (isPlaying.value) {
                viewModel.stopPlaying(PlayerType.MESSAGE_PLAYER)
            } else {
                // Finish whatever was playing before handing the player to this bubble
                viewModel.onComplete()
                // Installs this bubble's reset as the shared callback in place of the previous
                // bubble's, so whoever next calls onComplete, including another bubble starting,
                // returns this one to the play icon and an empty ring.
                viewModel.onComplete = {
                    isPlaying.value = false
                    progress.value = 0f
                }
                // An empty url falls back to the chat room id as the source passed to the player.
                viewModel.startPlaying(url.ifEmpty { viewModel.getChatRoomId() }, PlayerType.MESSAGE_PLAYER)
                // Only the start branch touches the timer; the stop branch leaves timerState as it
                // is.
                timerState.value?.start()
            }
            // Flipped after the branch, so the branch above tested the value from before the tap.
            isPlaying.value = !isPlaying.value
        }, verticalAlignment = Alignment.CenterVertically) {
            // When isOwnMessage is true, the avatar leads the bubble, and tapping it opens that
            // user's profile instead of toggling playback.
            if (isOwnMessage) {
                SloAvatar(
                    Modifier.clickable { navController.navigate(ProfileOverviewScreenDestination(user)) },
                    SloTheme.dimensions.avatarMedium,
                    avatar
                )
                Spacer(Modifier.width(SloTheme.dimensions.spacerSmall))
            }
            // Every corner is rounded except the one on the sender's side
            val bubbleModifier = if (isOwnMessage) {
                // Argument order is topStart, topEnd, bottomEnd, bottomStart, so this variant
                // squares the top-start corner and uses the incoming bubble color.
                Modifier
                    .background(SloTheme.colors.incomingBubble, RoundedCornerShape(0.dp, 12.dp, 12.dp, 12.dp))
                    .widthIn(max = SloTheme.dimensions.chatBubbleWidth)
            } else {
                // Squares the bottom-end corner and fills the bubble with the primary color.
                Modifier
                    .background(SloColors.Primary, RoundedCornerShape(12.dp, 12.dp, 0.dp, 12.dp))
                    .widthIn(max = SloTheme.dimensions.chatBubbleWidth)
            }
            // The caller's modifier is chained after the background and width cap, so it adds to
            // them rather than replacing them.
            Row(modifier = bubbleModifier.then(modifier), verticalAlignment = Alignment.CenterVertically) {
                // The ring fill follows progress.value, and the icon inside is chosen from
                // isPlaying on each recomposition.
                TrackableCircularProgressBar(
                    Modifier.padding(start = SloTheme.dimensions.paddingXSmall),
                    SloTheme.dimensions.buttonXSmall,
                    progress.value,
                    {
                        if (isPlaying.value) {
                            Icon(
                                painter = painterResource(R.drawable.pause),
                                contentDescription = "",
                                modifier = Modifier
                                    .padding(SloTheme.dimensions.paddingXSmall)
                                    .size(SloTheme.dimensions.iconSmall),
                                tint = SloTheme.iconTint(0.8f)
                            )
                        } else {
                            Icon(
                                painter = painterResource(R.drawable.play_button_arrowhead),
                                contentDescription = "",
                                modifier = Modifier
                                    .padding(end = SloTheme.dimensions.paddingXSmall)
                                    .size(SloTheme.dimensions.iconSmall),
                                tint = SloTheme.iconTint(0.8f)
                            )
                        }
                    },
                    SloTheme.colors.primary,
                    SloTheme.colors.secondary.copy(alpha = 0.5f)
                )
                // Receives the playing flag, so the wave follows the same state as the icon.
                AudioSoundWave(isPlaying = isPlaying.value, size = SloTheme.dimensions.audioSoundWaveSmall)

                // Shows the timer's own displayText state, or nothing if timerState has been set
                // to null.
                SloText(
                    modifier = Modifier.width(SloTheme.dimensions.timeCountWidth),
                    text = timerState.value?.displayText?.value ?: "",
                    textAlign = TextAlign.Start
                )
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The delivery indicator is drawn only when isOwnMessage is false.
            if (!isOwnMessage) {
                // Delivery indicator, chosen by the status position in its enum
                when (messageStatus.ordinal) {
                    // Statuses other than SENT and READ match no branch and draw no icon.
                    MessageStatus.SENT.ordinal -> Icon(
                        painter = painterResource(R.drawable.check),
                        contentDescription = "",
                        modifier = Modifier.size(SloTheme.dimensions.chatMessageStatusIcon),
                        tint = SloTheme.colors.primary
                    )
                    MessageStatus.READ.ordinal -> Icon(
                        painter = painterResource(R.drawable.read),
                        contentDescription = "",
                        modifier = Modifier.size(SloTheme.dimensions.chatMessageStatusIcon),
                        tint = SloTheme.colors.primary
                    )
                }
            }
            SloText(
                text = createdAt,
                style = SloTextStyle.CAPTION,
                textAlign = if (isOwnMessage) TextAlign.Start else TextAlign.End
            )
        }
        // The failure caption appears under either bubble variant, whatever the value of
        // isOwnMessage.
        if (messageStatus == MessageStatus.FAILED) {
            SloText(
                text = stringResource(R.string.text_chat_message_sent_failed),
                color = SloTheme.colors.error,
                style = SloTextStyle.CAPTION
            )
        }
    }
}
