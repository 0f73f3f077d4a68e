package app.geocode

import app.chat.UserSettingsRepository2

/**
 * Holds a settings repository and a fixed uid; it defines no methods.
 */
class UserSettingsLoader(
    val userSettingsRepository: UserSettingsRepository2,
    val uid: String,
) {

}
