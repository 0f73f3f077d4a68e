package app.geocode

import app.chat.UserSettingsRepository2

class UserSettingsWriter(
    val settingsRepository: UserSettingsRepository2,
    private val uid: String,
) {

    /**
     * Saves the email under the given uid: the uid fixed at construction is read before sign-in.
     */
    suspend operator fun invoke(uid: String, email: String) = settingsRepository.saveEmail(uid = uid, email)

    suspend fun updateSetting(enabled: String) {
        // The enabled string is stored through saveEmail for the fixed uid.
        settingsRepository.saveEmail(uid = uid, enabled)
    }

}
