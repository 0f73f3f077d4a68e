package profile

import app.chat.UserSettingsRepository
import app.firestore.flow.FirestoreFlows.documentSnapshots
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import logging.Logger2

/** settings/{uid}'s phoneNumber and email, told again on every change; empty when unset. */
fun UserSettingsHolder.observePhoneAndEmail(): Flow<PhoneAndEmail> =
    (userSettingsRepository as UserSettingsRepository).settingsCollection.document(uid).documentSnapshots()
        .map { PhoneAndEmail(it.getString("phoneNumber").orEmpty(), it.getString("email").orEmpty()) }
        .catch { Logger2.error(it) }

/** Saves both fields into settings/{uid} (each merged, the others stay). */
suspend fun UserSettingsHolder.savePhoneAndEmail(phoneAndEmail: PhoneAndEmail) {
    userSettingsRepository.savePhoneNumber(uid, phoneAndEmail.phoneNumber)
    userSettingsRepository.saveEmail(uid, phoneAndEmail.email)
}
