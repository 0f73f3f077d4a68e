package app.chat

import kotlinx.coroutines.flow.Flow

/**
 * The settings/{uid} document as the use cases reach it; UserSettingsRepository implements it.
 */
interface UserSettingsRepository2 {
    suspend fun saveCountryCode(uid: String, code: String)
    suspend fun saveDialingCode(uid: String, dialingCode: String)
    suspend fun saveEmail(uid: String, email: String)
    suspend fun savePhoneNumber(uid: String, phoneNumber: String)
    suspend fun saveTimezone(uid: String)
    suspend fun saveUserId(uid: String): Flow<Boolean>
}
