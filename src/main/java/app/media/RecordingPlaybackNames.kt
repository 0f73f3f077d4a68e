package app.media

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import audio.AudioPlaybackEffect
import java.io.File

// The recording and comment screens' names for the player and timer.

fun TimerState(elapsedTime: Long, formattedTime: String): TimerState =
    TimerState(remainingMillis = elapsedTime, defaultDisplayCount = formattedTime)

fun TimerState(elapsedTime: Int, formattedTime: String): TimerState = TimerState(elapsedTime.toLong(), formattedTime)

/** Plays the file and runs the timer down over it. */
fun AudioPlayer.play(url: String, timer: TimerState) {
    play(url)
    timer.start()
}

fun AudioPlayer.pause() {
    mediaPlayer?.pause()
}

@Composable
fun AudioPlaybackTracker(isPlaying: MutableState<Boolean>, progress: MutableState<Float>, player: File) =
    AudioPlaybackEffect(isPlaying = isPlaying, progress = progress, audioFile = player)

@Composable
fun updateProgress(isPlaying: MutableState<Boolean>, progress: MutableState<Float>, recordingLength: Float) =
    UpdateProgress(isPlaying = isPlaying, progress = progress, duration = recordingLength)
