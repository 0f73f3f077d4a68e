/*
 * Handles the pause switch as a (Boolean) -> Unit. It logs an event only when enabling and sets
 * the shared MutableState at once. It then merges pauseEnabled into the user's Firestore settings
 * document, and flips the state back if that write fails.
 */
package app.profile.settings

import analytics.AnalyticsLogger
import androidx.compose.runtime.MutableState
import app.chat.UserSettingsRepository
import com.google.firebase.firestore.SetOptions
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import logging.Logger2

class PauseModeToggleHandler(
    private val analytics: AnalyticsLogger,
    private val viewModel: ProfileViewModel,
    private val pauseMode: MutableState<Boolean>
) : ((Boolean) -> Unit) {
    override fun invoke(enabled: Boolean) {
        if (enabled) {
            analytics.logEvent("event_profile_settings_pause_mode_enabled")
        }
        pauseMode.value = enabled
        val updateSettingsUseCase = viewModel.settingsDelegateImpl.savePauseEnabledUseCase
        // The repository must be a UserSettingsRepository; this cast comes before the try, so a
        // mismatch escapes invoke.
        val repository = updateSettingsUseCase.userSettingsRepository as UserSettingsRepository
        val uid = updateSettingsUseCase.uid
        // Merge the flag into the user's settings document; failures are logged and the switch is reset
        try {
            repository.settingsCollection.document(uid).set(mapOf("pauseEnabled" to pauseMode.value), SetOptions.merge())
                .addOnFailureListener { e ->
                    Logger2.logError(e)
                    // Reverts only if no later toggle changed the state: after toggling true then
                    // false, a failed first write leaves false in place.
                    if (pauseMode.value == enabled) pauseMode.value = !enabled
                }
        } catch (e: Exception) {
            Logger2.logError(e)
        }
    }
}
