/*
 * Fills a lazy list with one row per chat room, each row watching the view model's use-case flows
 * for its own room. ChatRoomListContent does not draw anything itself: it returns a LazyListScope
 * builder, and the caller passes that builder as the list's content. ChatRoomItem turns four flows
 * into Compose state: the last message, the unread count, the last message id and the text
 * eligibility. It also runs LastMessageEffect whenever the last message id changes.
 */
package app.chat.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.SloAvatar
import app.ui.components.SloText
import chat.components.NewMessageCountChip
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.chat.models.ChatRoomWithUser
import jp.nornevik.slo.modules.chat.viewmodels.ChatViewModel

/**
 * One row per chat room: the partner's avatar and name, the room's last message and the count of
 * unread messages from the partner. A tap opens the chat, a tap on the avatar the partner's profile.
 */
fun ChatRoomListContent(
    userWithRooms: State<List<ChatRoomWithUser>>,
    model: ChatViewModel,
    currentUser: State<User>,
    navController: NavController
): LazyListScope.() -> Unit = {
    items(userWithRooms.value, key = { it.chatRoom.id }) { item ->
        ChatRoomItem(item, model, currentUser, navController)
    }
}

@Composable
private fun ChatRoomItem(
    item: ChatRoomWithUser,
    model: ChatViewModel,
    currentUser: State<User>,
    navController: NavController
) {
    val room = item.chatRoom
    // The flow is created once per room id and survives recomposition; collectAsState shows the
    // room's stored lastMessage until the flow first emits.
    val lastMessage = remember(room.id) { model.getLatestMessageUseCase.getLatestMessage(room.id) }
        .collectAsState(initial = room.lastMessage)
    // Keyed on the user id as well, so a change of signed-in user starts a fresh count flow; the
    // count reads 0 until the first emission.
    val newMessageCount = remember(room.id, currentUser.value.id) {
        model.getNewMessageCountUseCase.getNewMessageCount(room.id, currentUser.value.id)
    }.collectAsState(initial = 0)
    val newMessageId = remember(room.id) { model.getLastMessageIdUseCase.getLastMessageId(room.id) }
        .collectAsState(initial = "")
    val textMessageEligibility = remember(room.id) {
        model.getTextMessageEligibilityUseCase.getTextMessageEligibility(room.id)
    }.collectAsState(initial = false)

    // Restarts each time the room's last message id changes, cancelling the run for the previous
    // id; the first run uses the initial value before any emission.
    LaunchedEffect(newMessageId.value) {
        LastMessageEffect(room, model, newMessageId)
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = OpenMatchAction(navController, item.user, currentUser, textMessageEligibility))
            .padding(vertical = SloTheme.dimensions.paddingSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The avatar's own clickable takes taps on it, so they open the profile and not the row's
        // action.
        SloAvatar(
            modifier = Modifier.clickable(onClick = OpenUserProfileAction(navController, item.user)),
            size = SloTheme.dimensions.avatarMedium,
            avatar = item.user.avatar
        )
        Spacer(Modifier.width(SloTheme.dimensions.paddingMedium))
        // weight(1f) gives the texts the width left after the avatar and spacer, which pushes the
        // chip to the row's end.
        Column(modifier = Modifier.weight(1f)) {
            SloText(text = item.user.user.name, color = SloTheme.colors.textPrimary, style = SloTextStyle.H4)
            SloText(text = lastMessage.value, maxLines = 1)
        }
        // No chip is drawn at all while the count is 0.
        if (newMessageCount.value > 0) {
            NewMessageCountChip.showCount(count = newMessageCount.value)
        }
    }
}
