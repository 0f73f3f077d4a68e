/*
 * Callbacks that report a PlayerType for message and default events, or an exception.
 */
package app.media;

public interface PlayerListener {

    void onPlayerMessage(PlayerType playerType);

    void onError(Exception exception);

    void onPlayerDefault(PlayerType playerType);
}
