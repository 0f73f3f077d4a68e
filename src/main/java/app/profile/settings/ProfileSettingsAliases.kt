package app.profile.settings

import androidx.lifecycle.viewModelScope
import app.chat.UserSettingsRepository
import app.firestore.flow.FirestoreFlows.documentSnapshots
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import subscription.SubscriptionStatusUseCase

// The members the settings screen and its collectors reach under other names.
val ProfileSettingsViewModel.pauseModeState get() = pauseState
val ProfileSettingsViewModel.subscriptionUseCase get() = checkActiveSubscriptionUseCase
fun SubscriptionStatusUseCase.observeSubscription() = isSubscribed()

/** settings/{uid}.pauseEnabled, told again on every change; false when unset. */
fun ProfileSettingsViewModel.observeEnablePause(): Flow<Boolean> =
    (isPauseEnabledUseCase.userSettingsRepository as UserSettingsRepository).settingsCollection
        .document(isPauseEnabledUseCase.uid).documentSnapshots()
        .map { it.getBoolean("pauseEnabled") ?: false }
        .catch { emit(false) }

/** Starts keeping the settings tab's switches in step with the stored settings. */
fun ProfileSettingsViewModel.fetchAllInfo() {
    viewModelScope.launch { ObserveSettingHCollector(this@fetchAllInfo)() }
}
