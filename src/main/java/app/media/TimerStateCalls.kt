package app.media

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** A timer counting down from [millsRemaining], showing [customText] until it runs. */
fun TimerState(millsRemaining: Long, customText: String): TimerState =
    TimerState(remainingMillis = millsRemaining, defaultDisplayCount = customText)

/** The text a timer shows. */
val TimerState.timeText get() = displayState

/** Moves [progressBarState] along [postLength] ms while [isPlaying] holds (audio.AudioPlayer). */
@Composable
fun updateProgress(isPlaying: MutableState<Boolean>, progressBarState: MutableState<Float>, postLength: Float) =
    audio.AudioPlayer(isPlayingState = isPlaying, progressState = progressBarState, durationMillis = postLength)
