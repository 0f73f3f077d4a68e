/*
 * Stores per-user settings as fields of the document keyed by the uid, each write merging so other
 * fields are kept. The country code, dialing code, email, phone number, timezone and notification
 * saves catch and log any exception, so their callers never see a failure. saveUserId instead lets
 * exceptions propagate and returns a flow of true once the write completes.
 */
package app.chat

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.tasks.await
import logging.Logger2
import java.util.TimeZone

class UserSettingsRepository(
    val settingsCollection: CollectionReference
) : UserSettingsRepository2 {

    /**
     * With SetOptions.merge, set creates the document if it is absent and otherwise overwrites
     * only countryCode.
     */
    override suspend fun saveCountryCode(uid: String, code: String) {
        try {
            settingsCollection
                .document(uid)
                .set(mapOf("countryCode" to code), SetOptions.merge())
                .await()

            // This debug line runs only after the awaited write succeeds; on failure only the
            // error is logged.
            Logger2.debug("saveCountryCode")
        } catch (e: Exception) {
            Logger2.error(e)
        }
    }

    override suspend fun saveDialingCode(uid: String, dialingCode: String) {
        try {
            settingsCollection
                .document(uid)
                .set(mapOf("dialingCode" to dialingCode), SetOptions.merge())
                .await()

            Logger2.debug("saveDialingCode")
        } catch (e: Exception) {
            Logger2.error(e)
        }
    }

    override suspend fun saveEmail(uid: String, email: String) {
        try {
            settingsCollection
                .document(uid)
                .set(mapOf("email" to email), SetOptions.merge())
                .await()

            Logger2.debug("saveEmail")
        } catch (e: Exception) {
            Logger2.error(e)
        }
    }

    override suspend fun savePhoneNumber(uid: String, phoneNumber: String) {
        try {
            settingsCollection
                .document(uid)
                .set(mapOf("phoneNumber" to phoneNumber), SetOptions.merge())
                .await()

            Logger2.debug("savePhoneNumber")
        } catch (e: Exception) {
            Logger2.error(e)
        }
    }

    /**
     * The stored value is the default time zone ID at call time, not one supplied by the caller.
     */
    override suspend fun saveTimezone(uid: String) {
        try {
            settingsCollection
                .document(uid)
                .set(mapOf("timezone" to TimeZone.getDefault().id), SetOptions.merge())
                .await()

            Logger2.debug("saveTimezone")
        } catch (e: Exception) {
            Logger2.error(e)
        }
    }

    /**
     * The write is awaited before the flow is built, so the returned flow holds a single true, and
     * a failed write throws from this call rather than from the flow.
     */
    override suspend fun saveUserId(uid: String): Flow<Boolean> {
        val result = settingsCollection
            .document(uid)
            .set(mapOf("id" to uid), SetOptions.merge())
            .await()

        return flowOf(true)
    }

    /**
     * One notification switch, settings/{uid}.notifications.<key>, merged so the other switches
     * stay.
     */
    suspend fun saveNotificationEnabled(uid: String, key: String, enabled: Boolean) {
        try {
            settingsCollection
                .document(uid)
                .set(mapOf("notifications" to mapOf(key to enabled)), SetOptions.merge())
                .await()

            Logger2.debug("saveNotificationEnabled: $key")
        } catch (e: Exception) {
            Logger2.error(e)
        }
    }
}
