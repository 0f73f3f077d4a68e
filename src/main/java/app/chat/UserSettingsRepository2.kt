package app.chat

import kotlinx.coroutines.flow.Flow

/**
 * What the use cases call on the settings repository; UserSettingsRepository does it over settings/{uid}.
 */
interface UserSettingsRepository2 {
    suspend fun saveCountryCode(uid: String, code: String)
    suspend fun saveDialingCode(uid: String, dialingCode: String)
    suspend fun saveEmail(uid: String, email: String)
    suspend fun savePhoneNumber(uid: String, phoneNumber: String)
    suspend fun saveTimezone(uid: String)
    suspend fun saveUserId(uid: String): Flow<Boolean>
}
