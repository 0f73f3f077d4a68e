/*
 * Starts the owning AudioPlayer's current player once preparation finishes, then notifies its
 * listener and sets its state to 1.
 */
package app.media

import android.media.MediaPlayer

class PlayerPreparedListener(
    private val player: AudioPlayer,
    private val playerType: PlayerType
    ) : MediaPlayer.OnPreparedListener {
        override fun onPrepared(mp: MediaPlayer) {
            player.mediaPlayer?.start()
            player.listener?.onPlayerDefault(playerType)
            player.state = 1
        }
    }
