package notifications

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.chat.UserSettingsRepository
import app.chat.UserSettingsRepository2
import app.profile.settings.ProfileSettingsViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/*
 * What the notification settings screen asks of the settings view model: each switch is read once
 * from settings/{uid}.notifications into its state, and the master switch is saved there.
 */

private fun ProfileSettingsViewModel.load(
    repository: UserSettingsRepository2,
    uid: String,
    key: String,
    state: MutableState<Boolean>
) {
    viewModelScope.launch {
        state.value = (repository as UserSettingsRepository).observeNotificationEnabled(uid, key).first()
    }
}

fun ProfileSettingsViewModel.saveAllNotificationsEnabled(enabled: Boolean) {
    allNotificationsState.value = enabled
    val useCase = saveAllNotificationsEnabledUseCase
    viewModelScope.launch {
        (useCase.userSettingsRepository as UserSettingsRepository)
            .saveNotificationEnabled(useCase.uid, "allEnabled", enabled)
    }
}

fun ProfileSettingsViewModel.loadAllNotificationSettings() = isAllNotificationEnabledUseCase.let {
    load(it.userSettingsRepository, it.uid, "allEnabled", allNotificationsState)
}

fun ProfileSettingsViewModel.loadMatchNotifications() = isNewMatchesNotificationsEnabledUseCase.let {
    load(it.userSettingsRepository, it.uid, "newMatchesEnabled", newMatchesState)
}

fun ProfileSettingsViewModel.observeSwipeLikeNotifications() = isNewSwipeLikesNotificationEnabledUseCase.let {
    load(it.userSettingsRepository, it.uid, "newSwipeLikesEnabled", newSwipeLikesState)
}

fun ProfileSettingsViewModel.observePostLikeNotifications() = isNewPostLikesNotificationEnabledUseCase.let {
    load(it.userSettingsRepository, it.uid, "newPostLikesEnabled", newPostLikesState)
}

fun ProfileSettingsViewModel.observeComments() = isNewCommentsNotificationEnabledUseCase.let {
    load(it.userSettingsRepository, it.uid, "newCommentsEnabled", newCommentsState)
}

fun ProfileSettingsViewModel.loadMessages() = isNewMessagesNotificationEnabledUseCase.let {
    load(it.userSettingsRepository, it.uid, "newMessagesEnabled", newMessagesState)
}

fun ProfileSettingsViewModel.loadSecretAccessRequestNotifications() =
    isSecretAccessRequestsNotificationEnabledUseCase.let {
        load(it.userSettingsRepository, it.uid, "secretAccessRequestsEnabled", secretAccessRequestsState)
    }

fun ProfileSettingsViewModel.loadAnnouncements() = isAnnouncementsNotificationEnabledUseCase.let {
    load(it.userSettingsRepository, it.uid, "announcementsEnabled", announcementsState)
}

fun ProfileSettingsViewModel.observeEvents() = isEventsNotificationEnabledUseCase.let {
    load(it.userSettingsRepository, it.uid, "eventsEnabled", eventsState)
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
