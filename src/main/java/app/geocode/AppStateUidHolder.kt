package app.geocode

import app.chat.AppStateDataRepository
import app.chat.AppStateWriter

/**
 * Marks the email of a fixed uid verified.
 */
class AppStateUidHolder(
    val appStateDataRepository: AppStateDataRepository,
    val uid: String,
) {
    suspend operator fun invoke() = (appStateDataRepository as AppStateWriter).saveIsEmailVerified(uid)
}
