package app.geocode

import app.chat.UserSettingsRepository2

/**
 * Saves the country code under a fixed uid.
 */
class UserSettingsReader(
    val userSettingsRepository: UserSettingsRepository2,
    val uid: String,
) {
    suspend operator fun invoke(countryCode: String) = userSettingsRepository.saveCountryCode(uid, countryCode)
}
