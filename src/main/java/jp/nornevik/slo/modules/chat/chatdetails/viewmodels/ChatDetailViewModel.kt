/*
 * Holds the chat screen's state as Compose state holders and a message StateFlow, and implements
 * RecordingController and PlaybackControl by delegation to the injected recorder and player view
 * models, forwarding four of their methods explicitly. The init block hands the delegates
 * callbacks built from this view model, so recorder and player events flow back into it.
 * resetAudioState stops any recording or playback and clears the timer, the player's duration and
 * the flags. Message status and the chat key are computed on demand from the pending and failed
 * lists and from the two users' ids.
 */
package jp.nornevik.slo.modules.chat.chatdetails.viewmodels

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.cache.AvatarLoader
import chat.ChatMessage
import chat.MessageStatus
import app.chatdetails.ClearFlagAction
import app.chatdetails.CountdownTickAction
import app.chatdetails.ResetFlagsAction
import kotlinx.coroutines.flow.MutableStateFlow
import jp.nornevik.slo.common.models.User
import app.media.PlayerType
import app.chat.message.ChatMessageSender
import app.chat.message.ChatRoomObserver
import app.chat.message.ChatUnlockChecker
import app.chat.message.ChatDataUseCase
import app.chat.message.ChatRepositoryUseCase
import app.chat.message.ChatRoomDataUseCase
import app.chat.message.TextMessageSender
import app.chat.message.VoiceMessageSender
import app.cache.clear.AudioPlayerViewModel
import app.cache.clear.PlaybackControl
import ui.RecordingController
import ui.RecordingViewModel
import util.ChatRoomIdFactory

class ChatDetailViewModel(
    val sendTextMessageUseCase: ChatMessageSender,
    val sendVoiceMessageUseCase: VoiceMessageSender,
    val sendUnlockedEventMessageUseCase: TextMessageSender,
    val getMessagesUseCase: ChatDataUseCase,
    val getMessagesNextUseCase: ChatRepositoryUseCase,
    val getStreaksUseCase: ChatRoomObserver,
    val checkIfUnlockedEventEmptyUseCase: ChatUnlockChecker,
    private val sendReadReceiptUseCase: ChatRoomDataUseCase,
    val getAvatarUseCase: AvatarLoader,
    private val audioRecordDelegateImpl: RecordingViewModel,
    private val audioPlayDelegateImpl: AudioPlayerViewModel
) : ViewModel(), RecordingController by audioRecordDelegateImpl, PlaybackControl by audioPlayDelegateImpl {

    // 1. 基础状态
    val currentUser = mutableStateOf<User?>(null)
    val partnerUser = mutableStateOf<User?>(null)
    val isProcessing = mutableStateOf(false)

    /**
     * A message counts as PENDING while in this list and FAILED while in failedMessages; since
     * getMessageStatus checks pending first, a message in both lists reads PENDING.
     */
    val pendingMessages = mutableStateListOf<ChatMessage>()
    val failedMessages = mutableStateListOf<ChatMessage>()

    // The delegates under the names the chat helpers reach them by.
    val audioRecordDelegate get() = audioRecordDelegateImpl
    val audioPlayDelegate get() = audioPlayDelegateImpl

    // 2. 消息列表状态
    internal val _messages = MutableStateFlow(emptyList<ChatMessage>())
    /**
     * Returns the mutable flow itself, so holders of messages can also set its value.
     */
    val messages get() = _messages // 别名

    // 3. 交互状态
    var onComplete: () -> Unit = {}
    val duration = mutableStateOf(0)
    val durationState get() = duration // 别名

    val progress = mutableStateOf(0f)
    val progressState get() = progress // 别名

    internal val _currentStreaks = mutableStateOf(0)
    val currentStreaks get() = _currentStreaks // 别名

    val isPlaying = mutableStateOf(false)
    val isPlayingState get() = isPlaying // 别名

    /**
     * Runs after the state fields above are set, so the action objects receive a view model whose
     * state already exists.
     */
    init {
        // 注册录音与播放代理的回调
        audioRecordDelegateImpl.onSaved = CountdownTickAction(this)
        audioPlayDelegateImpl.onErrorCallback = ResetFlagsAction(this)
        audioRecordDelegateImpl.onError = ClearFlagAction(this)
    }

    /**
     * 重置所有音频、录制、播放相关的临时状态
     */
    fun resetAudioState() {
        // 1. 停止录制和播放
        if (audioRecordDelegateImpl.isRecording.value) {
            // Stopping is guarded by the flags, so a reset while idle calls neither stop method.
            audioRecordDelegateImpl.stopRecording()
        }

        if (audioPlayDelegateImpl.isPlaying.value) {
            stopPlaying(PlayerType.DEFAULT_PLAYER)
        }

        // 2. 重置计时器和时长
        // 以默认参数调用 init() 重置计时器
        audioRecordDelegateImpl.timer.init()

        // Clears the player's duration, not this view model's own duration state.
        audioPlayDelegateImpl.duration.value = 0

        // 3. 重置 UI 标志位
        audioRecordDelegateImpl.isRecording.value = false
        // The flags are cleared here whether or not the stop calls above already did.
        audioRecordDelegateImpl.isWarning.value = false
        audioPlayDelegateImpl.isPlaying.value = false
    }

/**
 * 下面的方法转发给录音与播放代理。
 */

    override fun stopPlaying(playerType: PlayerType){
        return audioPlayDelegateImpl.stopPlaying(playerType)
    }

    override fun initRecorder(millis: Long, defaultDisplayCount: String) {
        audioRecordDelegateImpl.initRecorder(millis, defaultDisplayCount)
    }

    override fun startPlaying(url: String, playerType: PlayerType) {
        audioPlayDelegateImpl.startPlaying(url, playerType)
    }

    override fun startRecording(
        path: String,
        onTick: () -> Unit,
        onFinish: () -> Unit
    ) {
        audioRecordDelegateImpl.startRecording(path, onTick, onFinish)
    }

    /**
     * 根据双方用户 id 生成聊天 Key
     */
    fun getChatKey(): String {
        // A missing user gives an empty id, so the key is still built, for example from the
        // current id and an empty partner id.
        val uid1 = currentUser.value?.id ?: ""
        val uid2 = partnerUser.value?.id ?: ""
        return ChatRoomIdFactory.create(uid1, uid2)
    }

    /**
     * Renames the JVM getter, since the default getChatKey would clash with the method above.
     */
    @get:JvmName("chatKey")
    val chatKey: String get() = getChatKey()

    /**
     * 判断消息发送状态
     */
    fun getMessageStatus(message: ChatMessage): MessageStatus {
        return when {
            pendingMessages.contains(message) -> MessageStatus.PENDING
            failedMessages.contains(message) -> MessageStatus.FAILED
            else -> MessageStatus.SENT
        }
    }

    /**
     * 获取当前语音录制的文件路径
     */
    fun getChatRoomId(): String {
        // Returns the recorder delegate's recordingPath; no chat room id is built here.
        return audioRecordDelegateImpl.recordingPath
    }
}
