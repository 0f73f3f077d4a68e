package post.screens

import android.content.Context
import app.cache.clear.AudioPlayerViewModel
import app.media.TimerState
import common.ResourceIds
import java.io.File
import java.util.Locale
import jp.nornevik.slo.modules.post.models.WeeklyEventTopic
import jp.nornevik.slo.modules.post.viewmodels.PostViewModel
import com.ramcosta.composedestinations.navigation.navigate
import app.post.interaction.PostMessagesUseCase
import ui.RecordingViewModel

// The recording and comment screens' names for the post view model's parts.

/** The recorder the mic drives. */
val PostViewModel.recorder: RecordingViewModel get() = audioRecordDelegate

/** Where the screens count presses on the mic. */
val PostViewModel.pressState: AudioPlayerViewModel get() = audioPlayDelegate

val PostViewModel.weeklyEventTopicUseCase get() = getWeeklyEventTopicUseCase

val PostViewModel.commentsUseCase get() = getCommentsUseCase

val PostViewModel.userUseCase get() = getUserUseCase

/** The avatar of the given index, from assets/avatars.json. */
fun PostViewModel.avatarUseCase(avatarId: Int) = getAvatarUseCase.execute(avatarId)

/** The comments of a post: posts/{postId}/messages. */
operator fun PostMessagesUseCase.invoke(postId: String) = getPostMessages(postId)

/** The length of the take in ms, as the player reads it from the file. */
fun PostViewModel.getRecordedDuration(): Long = getPlayerDuration(getRecordedPath()).toLong()

fun PostViewModel.recordedDurationMillis(): Long = getRecordedDuration()

fun PostViewModel.recordedFile(): String = getRecordedPath()

fun PostViewModel.waveformAmplitudes(): List<Int> = getSelectedTags()

fun PostViewModel.getAudioFile(path: String): File = File(path)

fun PostViewModel.audioPlayerFor(path: String): File = File(path)

/** Plays a post's voice; the timer counts its length down meanwhile. */
fun PostViewModel.startPlaying(post: app.comment.Post, timer: androidx.compose.runtime.MutableState<TimerState>) {
    startPlaying(post.content)
    timer.value.start()
}

val RecordingViewModel.timerState: TimerState get() = timer

val TimerState.text get() = displayState

val TimerState.formattedTime get() = displayState

val TimerState.displayText get() = displayState

fun Context.isGranted(): Boolean = ResourceIds.hasPermission(this)

/** The topic in the device's language (none in another language). */
val WeeklyEventTopic.title: String
    get() = when (Locale.getDefault().language) {
        "ja" -> topic.jp
        "en" -> topic.en
        else -> ""
    }

/** The post's categories, indexes into post_category_tag. */
val app.comment.Post.categoryIds: List<Int> get() = categoryTags

/** A timer of [elapsedTime] ms, showing [formattedTime] until it runs. */
fun TimerState(elapsedTime: Long, formattedTime: String): TimerState =
    TimerState(remainingMillis = elapsedTime, defaultDisplayCount = formattedTime)

fun TimerState(elapsedTime: Int, formattedTime: String): TimerState = TimerState(elapsedTime.toLong(), formattedTime)

/** Moves [progress] over [recordingLength] ms while [isPlaying] holds. */
@androidx.compose.runtime.Composable
fun updateProgress(isPlaying: androidx.compose.runtime.MutableState<Boolean>, progress: androidx.compose.runtime.MutableState<Float>, recordingLength: Float) =
    app.media.UpdateProgress(isPlaying = isPlaying, progress = progress, duration = recordingLength)
