package app.geocode

import app.chat.AppStateDataRepository

/**
 * Pairs the app state repository with a fixed uid; no behaviour.
 */
class AppStateUidReader(
    val appStateDataRepository: AppStateDataRepository,
    val uid: String,
)
