package app.chat.details

import analytics.AnalyticsLogger
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.chatdetails.SendMessageLambda
import app.chatdetails.sendChatMessage
import app.model.MessageKind
import app.slo.SloTheme
import chat.ChatMessage
import chat.input.ChatInputField
import chat.input.EventMessageBubble
import chat.input.TextMessageBubble
import chat.input.VoiceMessageBubble
import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.chat.chatdetails.viewmodels.ChatDetailViewModel
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

/** The view model's message list under the name the screen reads it by. */
internal val ChatDetailViewModel.messageList get() = messages

/**
 * Text is unlocked once the room reaches 10 streaks (isPlaying) or the unlock event is in the
 * room's messages (sent when the room passed the threshold, or the room was made eligible).
 */
@Composable
internal fun isTextMessageUnlocked(model: ChatDetailViewModel, messages: List<ChatMessage>): Boolean {
    val unlockEventSent = produceState(false, messages.size) {
        value = !model.checkIfUnlockedEventEmptyUseCase.isTextMessageLocked(model.chatKey)
    }
    return model.isPlayingState.value || unlockEventSent.value
}

/**
 * The chat body: the partner's photo row that unlocks with streaks, the messages (newest at the
 * bottom) and the input row (ChatInputField: text field, locked under the threshold, and the voice row).
 */
@Composable
internal fun ChatDetailContent(
    focusManager: FocusManager,
    listState: LazyListState,
    model: ChatDetailViewModel,
    navController: NavController,
    paddingValues: PaddingValues,
    matchedUser: User,
    duration: MutableState<Int>,
    progress: State<Float>,
    newMessage: State<List<ChatMessage>>,
    currentUser: User,
    actionSent: MutableState<Boolean>,
    scrolledToLatestState: MutableState<Boolean>,
    avatar: State<Avatar>,
    analytics: AnalyticsLogger,
    permissionGrantedState: MutableState<Boolean>
) {
    val unlocked = isTextMessageUnlocked(model, newMessage.value)
    val timeFormat = remember { SimpleDateFormat("HH:mm", Locale.getDefault()) }
    // A tap anywhere on the chat clears the focus (ChatCollectEffect).
    Column(Modifier.fillMaxSize().padding(paddingValues).pointerInput(Unit, ChatCollectEffect(focusManager))) {
        // The partner's photos: one more unlocks with every 10 streaks, the next one blurred by the progress.
        LazyRow(Modifier.fillMaxWidth().padding(SloTheme.dimensions.paddingSmall)) {
            ProfileImageRow(matchedUser, duration, progress, navController)(this)
        }
        LazyColumn(
            modifier = Modifier.weight(1f).fillMaxWidth().padding(horizontal = SloTheme.dimensions.paddingMedium),
            state = listState,
            reverseLayout = true,
            verticalArrangement = Arrangement.spacedBy(SloTheme.dimensions.paddingSmall)
        ) {
            // Keyed by the message (its id, or its contents before it is stored): a bubble's remembered timer stays with it.
            items(newMessage.value, key = { it.id.ifEmpty { it.hashCode() } }) { message ->
                val incoming = message.sender != currentUser.id
                Row(Modifier.fillMaxWidth(), horizontalArrangement = if (incoming) Arrangement.Start else Arrangement.End) {
                    when (message.type) {
                        MessageKind.VoiceKind.type -> VoiceMessageBubble(
                            viewModel = model,
                            messageStatus = model.getMessageStatus(message),
                            avatar = avatar.value,
                            createdAt = timeFormat.format(message.timestamp),
                            url = message.content,
                            duration = message.recordingLength,
                            // The first commit's bubble draws the partner's avatar when this is true.
                            isOwnMessage = incoming,
                            user = matchedUser,
                            navController = navController
                        )
                        MessageKind.EventKind.TextUnlockedEvent.type -> EventMessageBubble(message.content)
                        else -> TextMessageBubble(
                            text = message.content,
                            messageStatus = model.getMessageStatus(message),
                            createdAt = timeFormat.format(message.timestamp),
                            isIncoming = incoming,
                            avatar = avatar.value,
                            user = matchedUser,
                            navController = navController
                        )
                    }
                }
            }
        }
        ChatInputField(
            viewModel = model,
            navController = navController,
            focusManager = focusManager,
            textUnlocked = unlocked,
            permissionGranted = permissionGrantedState.value
        ) { text, kind ->
            if (kind == MessageKind.VoiceKind) {
                analytics.logEvent("event_chat_voice_message_sent")
                actionSent.value = true
                scrolledToLatestState.value = false
                model.viewModelScope.launch { SendMessageLambda(model)() }
            } else if (unlocked && text.trim().isNotEmpty()) {
                analytics.logEvent("event_chat_text_message_sent")
                actionSent.value = true
                scrolledToLatestState.value = false
                sendChatMessage(model, ChatMessage(text.trim(), sender = currentUser.id, recipient = matchedUser.id))
            }
        }
    }
}
