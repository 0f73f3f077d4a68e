package app.geocode

import app.chat.AppStateDataRepository
import app.chat.AppStateWriter

/**
 * Marks the phone of a fixed uid verified.
 */
class AppStateUidReader(
    val appStateDataRepository: AppStateDataRepository,
    val uid: String,
) {
    suspend operator fun invoke() = (appStateDataRepository as AppStateWriter).saveIsPhoneVerified(uid)
}
