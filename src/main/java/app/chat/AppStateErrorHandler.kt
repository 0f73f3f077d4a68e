/*
 * Writes a fixed message to Logger2 when getting the app state fails.
 */
package app.chat

import logging.Logger2

class AppStateErrorHandler {

    fun log() {
        Logger2.log("SloLogin: getAppState failed")
    }
}
