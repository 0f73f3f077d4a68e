/*
 * When playback completes, releases the wrapped player's MediaPlayer and then notifies its
 * listener with this player type.
 */
package app.media

import android.media.MediaPlayer

class PlaybackCompletionListener constructor(
    val player: AudioPlayer,
    val playerType: PlayerType
) : MediaPlayer.OnCompletionListener {

    override fun onCompletion(mp: MediaPlayer?) {
        player.mediaPlayer?.release()
        player.listener?.onPlayerMessage(playerType)
    }
}
