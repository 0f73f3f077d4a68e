/*
 * Logs the call, then clears the app-state cache held by the repository's AppStateWriter view.
 */
package app.cache

import app.chat.AppStateDataRepository
import app.chat.AppStateWriter
import app.profile.update.clearAppState
import logging.Logger

class AppStateCacheClearer(
    val appStateDataRepository: AppStateDataRepository
) {

    suspend fun clearCache() {
        // Throws ClassCastException unless the repository passed in is an AppStateWriter.
        val appStateWriter = appStateDataRepository as AppStateWriter
        Logger.log("AppState: clearCache()")
        appStateWriter.appStateCache.clearAppState()
    }
}
