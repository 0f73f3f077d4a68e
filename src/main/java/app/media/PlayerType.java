/*
 * Three player kinds that PlayerListener callbacks receive: message, default and audio.
 */
package app.media;

public enum PlayerType {
    MESSAGE_PLAYER, DEFAULT_PLAYER, AUDIO_PLAYER
}
