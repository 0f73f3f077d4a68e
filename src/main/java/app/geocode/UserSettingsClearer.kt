/*
 * Both invoke and clearSetting just call saveTimezone with the given uid and nothing else.
 */
package app.geocode

import app.chat.UserSettingsRepository2

class UserSettingsClearer(val userSettingsRepository: UserSettingsRepository2) {

    suspend operator fun invoke(uid: String) = clearSetting(uid)

    suspend fun clearSetting(uid: String) {
        userSettingsRepository.saveTimezone(uid)
    }
}
