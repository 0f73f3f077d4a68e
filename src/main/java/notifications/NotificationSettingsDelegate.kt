package notifications

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.chat.AnnouncementsEnabledFlow
import app.chat.EventsEnabledFlow
import app.chat.NewCommentsEnabledFlow
import app.chat.NewMatchesFlow
import app.chat.UserSettingsRepository
import app.chat.UserSettingsRepository2
import app.firestore.flow.FirestoreFlows.documentSnapshots
import app.profile.settings.ObserveSettingKCollector
import app.profile.settings.ObserveSettingLCollector
import app.profile.settings.ObserveSettingNCollector
import app.profile.settings.ProfileSettingsLoader
import app.profile.settings.ProfileSettingsViewModel
import app.profile.settings.SettingsLoadLambda
import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import logging.Logger2

/*
 * What the notification settings screen asks of the settings view model: each switch is kept in step
 * with settings/{uid}.notifications by its per-key flow (app/chat), through the first commit's
 * collectors where it has one, and the master switch is saved there.
 */

/** settings/{uid} of a use case's repository, told again on every change. */
internal fun UserSettingsRepository2.settingsSnapshots(uid: String): Flow<DocumentSnapshot> =
    (this as UserSettingsRepository).settingsCollection.document(uid).documentSnapshots()

/** A per-key flow as the screen collects it: a document without its notifications map ends it (logged). */
internal fun Flow<Boolean>.logErrors(): Flow<Boolean> = catch { Logger2.error(it) }

private fun ProfileSettingsViewModel.keepInStep(flow: Flow<Boolean>, state: MutableState<Boolean>) {
    viewModelScope.launch { flow.logErrors().collect { state.value = it } }
}

fun ProfileSettingsViewModel.saveAllNotificationsEnabled(enabled: Boolean) {
    allNotificationsState.value = enabled
    val useCase = saveAllNotificationsEnabledUseCase
    viewModelScope.launch {
        (useCase.userSettingsRepository as UserSettingsRepository)
            .saveNotificationEnabled(useCase.uid, "allEnabled", enabled)
    }
}

fun ProfileSettingsViewModel.loadAllNotificationSettings() {
    viewModelScope.launch { SettingsLoadLambda(this@loadAllNotificationSettings)(this) }
}

fun ProfileSettingsViewModel.loadMatchNotifications() = isNewMatchesNotificationsEnabledUseCase.let {
    keepInStep(NewMatchesFlow(it.userSettingsRepository.settingsSnapshots(it.uid)), newMatchesState)
}

fun ProfileSettingsViewModel.observeSwipeLikeNotifications() {
    viewModelScope.launch { ObserveSettingKCollector(this@observeSwipeLikeNotifications)() }
}

fun ProfileSettingsViewModel.observePostLikeNotifications() {
    viewModelScope.launch { ObserveSettingLCollector(this@observePostLikeNotifications)() }
}

fun ProfileSettingsViewModel.observeComments() = isNewCommentsNotificationEnabledUseCase.let {
    keepInStep(NewCommentsEnabledFlow(it.userSettingsRepository.settingsSnapshots(it.uid)), newCommentsState)
}

fun ProfileSettingsViewModel.loadMessages() {
    viewModelScope.launch { ObserveSettingNCollector(this@loadMessages)() }
}

fun ProfileSettingsViewModel.loadSecretAccessRequestNotifications() {
    viewModelScope.launch { ProfileSettingsLoader(this@loadSecretAccessRequestNotifications).load() }
}

fun ProfileSettingsViewModel.loadAnnouncements() = isAnnouncementsNotificationEnabledUseCase.let {
    keepInStep(AnnouncementsEnabledFlow(it.userSettingsRepository.settingsSnapshots(it.uid)), announcementsState)
}

fun ProfileSettingsViewModel.observeEvents() = isEventsNotificationEnabledUseCase.let {
    keepInStep(EventsEnabledFlow(it.userSettingsRepository.settingsSnapshots(it.uid)), eventsState)
}

// Saves one switch through its use case's repository and uid.
fun ProfileSettingsViewModel.saveNotificationEnabled(
    useCase: Pair<UserSettingsRepository2, String>,
    key: String,
    enabled: Boolean
) {
    viewModelScope.launch {
        (useCase.first as UserSettingsRepository).saveNotificationEnabled(useCase.second, key, enabled)
    }
}
