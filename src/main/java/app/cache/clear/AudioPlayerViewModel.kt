/*
 * Drives audio playback for Compose screens. startPlaying and stopPlaying forward to the shared
 * AudioPlayer, which calls back into the PlayerListener methods here to update isPlaying and fire
 * the optional started, stopped and error callbacks. prepareAndGetDuration puts a fresh
 * MediaPlayer into that same AudioPlayer to read a clip's length.
 */
package app.cache.clear

import android.media.MediaPlayer
import androidx.lifecycle.ViewModel
import logging.Logger
import app.media.AudioPlayer
import app.media.PlayerListener
import app.media.PlayerType
import androidx.compose.runtime.mutableStateOf
import java.io.IOException

class AudioPlayerViewModel : ViewModel(), PlaybackControl, PlayerListener {
    /**
     * Must be assigned before any method runs, or the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var audioPlayer: AudioPlayer
    var onStartedCallback: (() -> Unit)? = null
    var onStoppedCallback: (() -> Unit)? = null
    var onErrorCallback: (() -> Unit)? = null
    val isPlaying = mutableStateOf(false)
    var duration = mutableStateOf(0)
    /** How often the recording screens' mic was pressed. */
    val pressCount = mutableStateOf(0)

    /**
     * isPlaying is cleared only for DEFAULT_PLAYER, but the stopped callback fires for every
     * player type.
     */
    override fun onPlayerMessage(playerType: PlayerType) {
        when (playerType) {
            PlayerType.DEFAULT_PLAYER -> isPlaying.value = false
            else -> Unit
        }
        onStoppedCallback?.invoke()
        Logger.log("onStopPlaying")
    }

    override fun onError(exception: Exception) {
        // Stops the player only when its state equals 1, then sets state 2 in every case before
        // notifying the error callback.
        if (audioPlayer.state == 1)
            audioPlayer.stop()
        audioPlayer.state = 2
        onErrorCallback?.invoke()
    }

    override fun onPlayerDefault(playerType: PlayerType) {
        when (playerType) {
            PlayerType.DEFAULT_PLAYER -> isPlaying.value = true
            else -> Unit
        }
        onStartedCallback?.invoke()
    }

    override fun startPlaying(url: String, playerType: PlayerType) {
        // Registers this view model as the player's listener only once
        if (!audioPlayer.autoPlay) {
            audioPlayer.listener = this
            audioPlayer.autoPlay = true
        }
        audioPlayer.play(url, playerType)
    }

    override fun stopPlaying(playerType: PlayerType) {
        audioPlayer.stop(playerType)
        Logger.log("stopPlaying")
    }

    /**
     * Releases any previous MediaPlayer, installs a new one and prepares it synchronously, so the
     * duration in milliseconds is returned. On IOException the listener is notified, the new
     * player is released and cleared, and 0 is returned.
     */
    fun prepareAndGetDuration(url: String?): Int {
        val player = audioPlayer
        val mediaPlayer = MediaPlayer()
        player.mediaPlayer?.release()
        player.mediaPlayer = mediaPlayer
        try {
            mediaPlayer.setDataSource(url)
            player.mediaPlayer?.prepare()
            player.mediaPlayer?.let { return it.duration }
        } catch (e: IOException) {
            player.listener?.onError(e)
            mediaPlayer.release()
            if (player.mediaPlayer === mediaPlayer) player.mediaPlayer = null
        }
        return 0
    }
}
