package app.geocode

import app.chat.UserSettingsRepository2

/**
 * Pairs the settings repository with a fixed uid; no methods.
 */
class UserSettingsClearerByUid(val userSettingsRepository: UserSettingsRepository2, val uid: String)
