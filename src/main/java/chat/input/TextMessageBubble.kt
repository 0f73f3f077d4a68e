/*
 * Draws one chat message as a column with three parts. The first is a row holding the optional
 * sender avatar and the coloured text bubble. The second is a row with the delivery icon and the
 * timestamp, and the third is an error note shown when sending failed. The isIncoming flag picks
 * the bubble colour and which corner is squared. It also decides whether the avatar or the
 * delivery icon appears.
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
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import chat.MessageStatus
import app.ui.components.SloAvatar
import app.ui.components.SloText
import destinations.ProfileOverviewScreenDestination
import androidx.navigation.NavController
import jp.nornevik.slo.R
import com.ramcosta.composedestinations.navigation.navigate
import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.common.models.User
import app.slo.SloTextStyle
import app.slo.SloTheme

/**
 * Callers must pass avatar, user and navController even for outgoing messages, but these are only
 * read when isIncoming is true.
 */
@Composable
fun TextMessageBubble(
    modifier: Modifier = Modifier,
    text: String,
    messageStatus: MessageStatus,
    createdAt: String,
    isIncoming: Boolean = false,
    avatar: Avatar,
    user: User,
    navController: NavController,
) {
    // End alignment pushes the narrower status row and the failure caption to the trailing edge,
    // for incoming messages as well.
    Column(
        horizontalAlignment = Alignment.End,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (isIncoming) {
                // Drawn once the avatar has loaded (the first frame has none).
                if (avatar.drawableRes.isNotEmpty())
                SloAvatar(
                    modifier =
                        Modifier.clickable {
                            // Tapping the avatar opens the profile overview destination built from
                            // this user.
                            navController.navigate(ProfileOverviewScreenDestination(user))
                        },
                    avatar = avatar,
                    size = SloTheme.dimensions.avatarSmall,
                )
                // The if above has no braces, so it only controls the avatar. This spacer is still
                // added for every incoming message, even when the avatar's drawable is empty.
                Spacer(modifier = Modifier.width(SloTheme.dimensions.spacerSmall))
            }
            Column(
                modifier =
                    Modifier
                        .background(
                            color = if (isIncoming) SloTheme.colors.incomingBubble else SloTheme.colors.outgoingBubble,
                            shape =
                                if (isIncoming) {
                                    // The corners run topStart, topEnd, bottomEnd, bottomStart, so
                                    // an incoming bubble has a square top-start corner beside the
                                    // avatar.
                                    RoundedCornerShape(0.dp, 12.dp, 12.dp, 12.dp)
                                } else {
                                    // An outgoing bubble squares its bottom-end corner instead.
                                    RoundedCornerShape(12.dp, 12.dp, 0.dp, 12.dp)
                                },
                        ).widthIn(max = SloTheme.dimensions.chatBubbleWidth)
                        .then(modifier),
            ) {
                SloText(
                    text = text,
                    style = SloTextStyle.BODY2,
                    modifier =
                        Modifier.padding(
                            horizontal = SloTheme.dimensions.paddingSmall,
                            vertical = SloTheme.dimensions.paddingXSmall,
                        ),
                )
            }
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Delivery status is only shown for outgoing messages
            if (!isIncoming) {
                // SENT shows a single check and READ shows the read icon. Any other status,
                // including FAILED, shows no icon here.
                when (messageStatus) {
                    MessageStatus.SENT ->
                        Icon(
                            painter = painterResource(id = R.drawable.check),
                            contentDescription = "",
                            modifier = Modifier.size(SloTheme.dimensions.chatMessageStatusIcon),
                            tint = SloTheme.colors.icon,
                        )

                    MessageStatus.READ ->
                        Icon(
                            painter = painterResource(id = R.drawable.read),
                            contentDescription = "",
                            modifier = Modifier.size(SloTheme.dimensions.chatMessageStatusIcon),
                            tint = SloTheme.colors.icon,
                        )
                    else -> {}
                }
            }
            // createdAt is shown exactly as passed, with no formatting, for both directions.
            SloText(
                text = createdAt,
                style = SloTextStyle.CAPTION,
                textAlign = TextAlign.End,
            )
        }
        // A FAILED status adds an error caption under the timestamp row, whether the message is
        // incoming or outgoing.
        if (messageStatus == MessageStatus.FAILED) {
            SloText(
                text = stringResource(R.string.text_chat_message_sent_failed),
                color = SloTheme.colors.error,
                style = SloTextStyle.CAPTION,
            )
        }
    }
}
