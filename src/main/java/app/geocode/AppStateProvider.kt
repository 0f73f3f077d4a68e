/*
 * Only holds an AppStateDataRepository; the class declares no behaviour.
 */
package app.geocode

import app.chat.AppStateDataRepository

class AppStateProvider(
    val appStateDataRepository: AppStateDataRepository,
)
