package app.geocode

import app.chat.UserSettingsRepository2

/**
 * Saves the phone number under a fixed uid.
 */
class UserSettingsClearerByUid(val userSettingsRepository: UserSettingsRepository2, val uid: String) {
    suspend operator fun invoke(phoneNumber: String) = userSettingsRepository.savePhoneNumber(uid, phoneNumber)
}
