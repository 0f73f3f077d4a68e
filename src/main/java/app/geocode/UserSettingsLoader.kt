package app.geocode

import app.chat.UserSettingsRepository2

/**
 * Saves the dialing code under a fixed uid.
 */
class UserSettingsLoader(
    val userSettingsRepository: UserSettingsRepository2,
    val uid: String,
) {
    suspend operator fun invoke(dialingCode: String) = userSettingsRepository.saveDialingCode(uid, dialingCode)
}
