/*
 * Saves the last-login mark for a uid through the app-state writer.
 */
package app.geocode

import app.chat.AppStateDataRepository
import app.chat.AppStateWriter

class ClearAppStateUseCase(private val appStateDataRepository: AppStateDataRepository){
    suspend operator fun invoke(uid: String) = clearAppState(uid)

    /**
     * The repository must implement AppStateWriter, or the cast throws.
     */
    suspend fun clearAppState(uid:String){
        (appStateDataRepository as AppStateWriter).saveLastLoginAt(uid)
    }
}
