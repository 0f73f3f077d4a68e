/*
 * Plays one URL at a time. Each play call releases any earlier player, creates a new one and
 * prepares it asynchronously; PlayerPreparedListener then starts playback. A stop call only acts
 * when its player type matches the type given to the last play call, and it only tells the
 * listener when isSWipe is true.
 */
package app.media

import android.media.MediaPlayer
import logging.Logger
import java.io.IOException

/**
 * Plays media from a URL with [MediaPlayer] and reports playback events to [listener].
 */
class AudioPlayer {
    var mediaPlayer: MediaPlayer? = null
    var listener: PlayerListener? = null
    var autoPlay: Boolean = false
    /**
     * PlayerPreparedListener sets this to 1 once playback starts, and a matching stop sets it back
     * to 2.
     */
    var state: Int = 2
    private var currentPlayerType : PlayerType = PlayerType.DEFAULT_PLAYER

    fun play(url: String, playerType: PlayerType = PlayerType.DEFAULT_PLAYER) {
        currentPlayerType = playerType
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer()

        try {
            mediaPlayer?.setDataSource(url)
            mediaPlayer?.prepareAsync()
        } catch (e: IOException) {
            mediaPlayer?.release()
            mediaPlayer = null
            listener?.onError(e)
        }

        // Listeners are not attached when setDataSource or prepareAsync threw, as the player is
        // then released.
        mediaPlayer?.setOnPreparedListener(PlayerPreparedListener(this, playerType))

        mediaPlayer?.setOnCompletionListener(PlaybackCompletionListener(this, playerType))
    }

    fun stop(playerType: PlayerType = PlayerType.DEFAULT_PLAYER, isSWipe:Boolean = true) {
      try {
          // A stop with a different type than the last play is ignored, so stopping one type
          // cannot halt another's playback.
          if (currentPlayerType == playerType) {
              mediaPlayer?.let {
                  it.stop()
                  it.reset()
                  it.release()

                  Logger.info("stop play")
              }

              state = 2
              if (isSWipe) listener?.onPlayerMessage(playerType)
          }
      }catch (e: Exception) {
          Logger.error(e)
      }
    }

}
