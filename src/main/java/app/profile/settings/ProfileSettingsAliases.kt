package app.profile.settings

import androidx.lifecycle.viewModelScope
import app.chat.UserSettingsRepository
import app.firestore.flow.FirestoreFlows.documentSnapshots
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import notifications.logErrors
import notifications.settingsSnapshots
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

val app.privacy.sync.PrivacyUidHolder.privacyRepo get() = privacyToolsRepository

/**
 * The signed-in user's blocked users with their avatars: blocklist (blocker = uid) ->
 * BlockedUsersSyncLambda (the users) -> AvatarsFetchLambda -> PairMappingFlow.
 */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
fun ProfileSettingsViewModel.blockedUsersFlow(): Flow<List<app.userstate.UserWithAvatar>> {
    val params = getBlockedUsersUseCase
    val users = params.privacyToolsRepository.observeBlockees(params.uid).transformLatest { blocks ->
        if (blocks.isEmpty()) emit(emptyList()) else app.privacy.sync.BlockedUsersSyncLambda(params)(this, blocks)
    }
    val withAvatars = users.transformLatest { list ->
        if (list.isEmpty()) emit(emptyList()) else AvatarsFetchLambda(this@blockedUsersFlow)(this, list)
    }
    return PairMappingFlow(withAvatars)
}

/** Blocks [blockee] for the signed-in user: blocklist/{uid+blockee} and the local blocklist. */
fun ProfileSettingsViewModel.blockUser(blockee: String) {
    val params = getBlockedUsersUseCase
    viewModelScope.launch {
        params.privacyToolsRepository.block(app.model.Block(app.ui.state.combineUidAndKey(params.uid, blockee), params.uid, blockee))
    }
}

/** Unblocks [blockee] (SettingKeyCoroutine: deletes blocklist/{uid+blockee}, drops it locally). */
fun ProfileSettingsViewModel.unblockUser(blockee: String) {
    viewModelScope.launch { SettingKeyCoroutine(this@unblockUser, blockee)() }
}

// The notification switches' sources, as the first commit's collectors reach them: settings/{uid}
// through the per-key flows of app/chat.
val ProfileSettingsViewModel.notificationSettings get() = isAllNotificationEnabledUseCase

fun app.chat.UserSettingsRepository2.observeAllNotificationsEnabled(uid: String): Flow<Boolean> =
    app.chat.AllEnabledFlow(settingsSnapshots(uid)).logErrors()

operator fun usersettings.UserSettingsHolderI.invoke(): Flow<Boolean> =
    app.chat.SecretAccessFlow(userSettingsRepository.settingsSnapshots(uid)).logErrors()

fun ProfileSettingsViewModel.observeNewSwipeLikes(): Flow<Boolean> = isNewSwipeLikesNotificationEnabledUseCase.let {
    app.chat.NewSwipeLikesFlow(it.userSettingsRepository.settingsSnapshots(it.uid)).logErrors()
}

fun ProfileSettingsViewModel.observeNewPostLikes(): Flow<Boolean> = isNewPostLikesNotificationEnabledUseCase.let {
    app.chat.NewPostLikesFlow(it.userSettingsRepository.settingsSnapshots(it.uid)).logErrors()
}

fun ProfileSettingsViewModel.observeNewMessages(): Flow<Boolean> = isNewMessagesNotificationEnabledUseCase.let {
    app.chat.NotificationsFlow(it.userSettingsRepository.settingsSnapshots(it.uid)).logErrors()
}
