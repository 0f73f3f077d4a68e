package app.geocode

import app.chat.UserSettingsRepository2

class UserSettingsWriter(
    val settingsRepository: UserSettingsRepository2,
    private val uid: String,
) {

    suspend fun updateSetting(enabled: String) {
        // The enabled string is stored through saveEmail for the fixed uid.
        settingsRepository.saveEmail(uid = uid, enabled)
    }

}
