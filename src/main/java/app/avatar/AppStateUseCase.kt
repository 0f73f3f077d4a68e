/*
 * Holds an app state repository and a user id, with no methods of its own.
 */
package app.avatar

import app.chat.AppStateDataRepository

class AppStateUseCase (
    val appStateDataRepository: AppStateDataRepository,
    val uid: String
)
