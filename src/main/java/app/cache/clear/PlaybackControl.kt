/*
 * Playback contract that takes a URL and a PlayerType, with DEFAULT_PLAYER as the default.
 */
package app.cache.clear

import app.media.PlayerType

interface PlaybackControl {
    fun startPlaying(
        url: String,
        playerType: PlayerType = PlayerType.DEFAULT_PLAYER
    )
    fun stopPlaying(playerType: PlayerType = PlayerType.DEFAULT_PLAYER)
}
