package app.media

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import audio.AudioPlaybackEffect
import java.io.File

// The recording screens' names for the player.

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
