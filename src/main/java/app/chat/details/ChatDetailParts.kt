package app.chat.details

import analytics.AnalyticsLogger
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.chatdetails.SendMessageLambda
import app.chatdetails.sendChatMessage
import app.model.MessageKind
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.SloText
import chat.ChatMessage
import chat.input.ChatTextFieldContent
import chat.input.EventMessageBubble
import chat.input.TextMessageBubble
import com.ramcosta.composedestinations.navigation.navigate
import destinations.ReportUserScreenDestination
import destinations.UnmatchConfirmationDialogScreenDestination
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.chat.chatdetails.viewmodels.ChatDetailViewModel
import kotlinx.coroutines.CoroutineScope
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
 * The chat body: streak progress, the messages (newest at the bottom) and the input row with the
 * text field (locked under the threshold: a tap opens the unlock dialog), send and record buttons.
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
    val input = remember { mutableStateOf(TextFieldValue("")) }
    val unlocked = isTextMessageUnlocked(model, newMessage.value)
    val keyboardController = LocalSoftwareKeyboardController.current
    val timeFormat = remember { SimpleDateFormat("HH:mm", Locale.getDefault()) }
    Column(Modifier.fillMaxSize().padding(paddingValues)) {
        SloText(
            modifier = Modifier.fillMaxWidth().padding(SloTheme.dimensions.paddingSmall),
            text = "${model.currentStreaks.value} streaks (x${duration.value}, ${(progress.value * 100).toInt()}%)",
            style = SloTextStyle.CAPTION
        )
        LazyColumn(
            modifier = Modifier.weight(1f).fillMaxWidth().padding(horizontal = SloTheme.dimensions.paddingMedium),
            state = listState,
            reverseLayout = true,
            verticalArrangement = Arrangement.spacedBy(SloTheme.dimensions.paddingSmall)
        ) {
            items(newMessage.value) { message ->
                val incoming = message.sender != currentUser.id
                Row(Modifier.fillMaxWidth(), horizontalArrangement = if (incoming) Arrangement.Start else Arrangement.End) {
                    when (message.type) {
                        MessageKind.VoiceKind.type -> SloText(
                            modifier = Modifier.clickable { model.startPlaying(message.content, app.media.PlayerType.DEFAULT_PLAYER) },
                            text = "Voice message ${message.recordingLength}s"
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
        Row(Modifier.fillMaxWidth().padding(SloTheme.dimensions.paddingSmall), verticalAlignment = Alignment.CenterVertically) {
            with(
                ChatTextFieldContent(
                    value = input.value,
                    onValueChange = { input.value = it },
                    placeholderEnabled = unlocked,
                    changedFlags = 0,
                    listState = navController,
                    viewModel = model,
                    fieldState = focusManager,
                    keyboardController = keyboardController,
                    enabled = input.value.text.isEmpty()
                )
            ) { invoke() }
            IconButton(
                onClick = {
                    val text = input.value.text.trim()
                    if (unlocked && text.isNotEmpty()) {
                        analytics.logEvent("event_chat_text_message_sent")
                        actionSent.value = true
                        scrolledToLatestState.value = false
                        sendChatMessage(model, ChatMessage(text, sender = currentUser.id, recipient = matchedUser.id))
                        input.value = TextFieldValue("")
                    }
                }
            ) { Icon(painterResource(R.drawable.paper_plane), "Send", Modifier.size(SloTheme.dimensions.iconSmall)) }
            IconButton(
                onClick = {
                    if (model.audioRecordDelegate.isRecording.value) {
                        model.audioRecordDelegate.stopRecording()
                        analytics.logEvent("event_chat_voice_message_sent")
                        actionSent.value = true
                        model.viewModelScope.launch { SendMessageLambda(model)() }
                    } else if (permissionGrantedState.value) {
                        model.startRecording("chat_${System.currentTimeMillis()}.m4a", {}, {})
                        model.audioRecordDelegate.isRecording.value = true
                    }
                }
            ) {
                Icon(painterResource(R.drawable.microphone), if (model.audioRecordDelegate.isRecording.value) stringResource(R.string.text_chat_recording) else "Record", Modifier.size(SloTheme.dimensions.iconSmall))
            }
        }
    }
}

/** The safety sheet of the chat: report the partner, or unmatch. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ChatDetailSheetContent(
    currentUser: User,
    matchedUser: User,
    navController: NavController,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState
) {
    Column(Modifier.fillMaxWidth().padding(SloTheme.dimensions.paddingMedium)) {
        SloText(
            modifier = Modifier.fillMaxWidth().clickable {
                scope.launch { sheetState.hide() }
                navController.navigate(ReportUserScreenDestination(matchedUser))
            }.padding(SloTheme.dimensions.paddingMedium),
            text = stringResource(R.string.text_bottom_sheet_option_report),
            style = SloTextStyle.H4
        )
        SloText(
            modifier = Modifier.fillMaxWidth().clickable {
                scope.launch { sheetState.hide() }
                navController.navigate(UnmatchConfirmationDialogScreenDestination(currentUser, matchedUser))
            }.padding(SloTheme.dimensions.paddingMedium),
            text = stringResource(R.string.text_bottom_sheet_option_unmatch),
            style = SloTextStyle.H4
        )
    }
}
