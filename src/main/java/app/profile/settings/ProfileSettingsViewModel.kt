/*
 * Holds every settings use case as a property, keeps one Compose state per settings toggle, and
 * exposes setters that update a notification state and persist it. Other classes in this package
 * work through its public members: SettingsCollector writes secretAccessRequestsState from the
 * stored-setting flow, and SettingKeyCoroutine takes the uid and privacy repository from
 * unblockUserUseCase. Each setter first writes its state, then hands saveNotificationEnabled a
 * (userSettingsRepository, uid) pair from the matching save use case plus a fixed field key.
 */
package app.profile.settings

import notifications.saveNotificationEnabled
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.privacy.sync.BlockSyncParams
import app.privacy.sync.PrivacyRepositoryCarrier
import app.privacy.sync.PrivacyRepositoryHolder
import app.privacy.sync.PrivacyRepositoryWrapper
import app.privacy.sync.PrivacySyncParams
import app.privacy.sync.PrivacyUidHolder
import app.cache.AvatarRepository
import profile.UserSettingsHolder
import app.usecase.IsPauseEnabledUseCase
import app.usecase.SavePauseEnabledUseCase
import usersettings.UserSettingsHolderA as IsAllNotificationEnabledUseCase
import usersettings.UserSettingsHolderB as IsAnnouncementsNotificationEnabledUseCase
import usersettings.UserSettingsHolderC as IsEventsNotificationEnabledUseCase
import usersettings.UserSettingsHolderD as IsNewCommentsNotificationEnabledUseCase
import usersettings.UserSettingsHolderE as IsNewMatchesNotificationsEnabledUseCase
import usersettings.UserSettingsHolderF as IsNewMessagesNotificationEnabledUseCase
import usersettings.UserSettingsHolderG as IsNewPostLikesNotificationEnabledUseCase
import usersettings.UserSettingsHolderH as IsNewSwipeLikesNotificationEnabledUseCase
import usersettings.UserSettingsHolderI as IsSecretAccessRequestsNotificationEnabledUseCase
import usersettings.UserSettingsHolderJ as SaveAllNotificationsEnabledUseCase
import usersettings.UserSettingsHolderK as SaveAnnouncementsNotificationsEnabledUseCase
import usersettings.UserSettingsHolderL as SaveEventsNotificationsEnabledUseCase
import usersettings.UserSettingsHolderM as SaveNewCommentsNotificationsEnabledUseCase
import usersettings.UserSettingsHolderN as SaveNewMatchesNotificationsEnabledUseCase
import usersettings.UserSettingsHolderO as SaveNewMessagesNotificationsEnabledUseCase
import usersettings.UserSettingsHolderP as SaveNewPostLikesNotificationsEnabledUseCase
import usersettings.UserSettingsHolderQ as SaveNewSwipeLikesNotificationsEnabledUseCase
import usersettings.UserSettingsHolderR as SaveSecretAccessRequestsNotificationsEnabledUseCase
import subscription.SubscriptionStatusUseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Constructor properties are public so helper classes can reach the use cases directly. Each
 * notification kind comes as a save and an is pair, in matching order. The dispatcher is the only
 * private dependency.
 */
class ProfileSettingsViewModel(

    val savePauseEnabledUseCase: SavePauseEnabledUseCase,
    val isPauseEnabledUseCase: IsPauseEnabledUseCase,

    // App notifications.
    val saveAllNotificationsEnabledUseCase:
        SaveAllNotificationsEnabledUseCase,
    val isAllNotificationEnabledUseCase:
        IsAllNotificationEnabledUseCase,
    val saveNewMatchesNotificationsEnabledUseCase:
        SaveNewMatchesNotificationsEnabledUseCase,
    val isNewMatchesNotificationsEnabledUseCase:
        IsNewMatchesNotificationsEnabledUseCase,
    val saveNewSwipeLikesNotificationsEnabledUseCase:
        SaveNewSwipeLikesNotificationsEnabledUseCase,
    val isNewSwipeLikesNotificationEnabledUseCase:
        IsNewSwipeLikesNotificationEnabledUseCase,
    val saveNewPostLikesNotificationsEnabledUseCase:
        SaveNewPostLikesNotificationsEnabledUseCase,
    val isNewPostLikesNotificationEnabledUseCase:
        IsNewPostLikesNotificationEnabledUseCase,
    val saveNewCommentsNotificationsEnabledUseCase:
        SaveNewCommentsNotificationsEnabledUseCase,
    val isNewCommentsNotificationEnabledUseCase:
        IsNewCommentsNotificationEnabledUseCase,
    val saveNewMessagesNotificationsEnabledUseCase:
        SaveNewMessagesNotificationsEnabledUseCase,
    val isNewMessagesNotificationEnabledUseCase:
        IsNewMessagesNotificationEnabledUseCase,
    val saveSecretAccessRequestsNotificationsEnabledUseCase:
        SaveSecretAccessRequestsNotificationsEnabledUseCase,
    val isSecretAccessRequestsNotificationEnabledUseCase:
        IsSecretAccessRequestsNotificationEnabledUseCase,
    val saveAnnouncementsNotificationsEnabledUseCase:
        SaveAnnouncementsNotificationsEnabledUseCase,
    val isAnnouncementsNotificationEnabledUseCase:
        IsAnnouncementsNotificationEnabledUseCase,
    val saveEventsNotificationsEnabledUseCase:
        SaveEventsNotificationsEnabledUseCase,
    val isEventsNotificationEnabledUseCase:
        IsEventsNotificationEnabledUseCase,

    // Profile settings.
    val getPhoneAndEmailUseCase:
        UserSettingsHolder,

    // Subscription.
    val checkActiveSubscriptionUseCase: SubscriptionStatusUseCase,

    // Privacy
    val unblockUserUseCase: PrivacyUidHolder,
    val getBlockedUsersUseCase: BlockSyncParams,
    val getAvatarsUseCase: AvatarRepository,
    val getSecretAccessRequestsUseCase: PrivacySyncParams,
    val saveSecretAccessApprovedStatusUseCase: PrivacyRepositoryHolder,
    val saveSecretAccessRejectedStatusUseCase: PrivacyRepositoryWrapper,
    val saveSecretAccessRevokedStatusUseCase: PrivacyRepositoryCarrier,

    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    // Each toggle state starts false and changes only when a setter, a collector or an action such
    // as ToggleStateAction writes it. Composables that read .value recompose on each change.
    var pauseState = mutableStateOf(false)
    val allNotificationsState = mutableStateOf(false)
    val newMatchesState = mutableStateOf(false)
    val newSwipeLikesState = mutableStateOf(false)
    val newPostLikesState = mutableStateOf(false)
    val newCommentsState = mutableStateOf(false)
    val newMessagesState = mutableStateOf(false)
    // Besides its setter, this state is overwritten by SettingsCollector on every emission of the
    // stored setting, so the last write wins.
    val secretAccessRequestsState = mutableStateOf(false)
    val announcementsState = mutableStateOf(false)
    val eventsState = mutableStateOf(false)

    // The toggles ProfileViewModel forwards: each shows the new value at once and saves it.
    fun setCommentNotificationsEnabled(enabled: Boolean) { newCommentsState.value = enabled; saveNotificationEnabled(saveNewCommentsNotificationsEnabledUseCase.let { it.userSettingsRepository to it.uid }, "newCommentsEnabled", enabled) }

    // Builds the pair with let from the save use case's userSettingsRepository and uid. For
    // example, setMatchNotificationsEnabled(true) sets newMatchesState to true, then calls
    // saveNotificationEnabled((repository, uid), "newMatchesEnabled", true).
    fun setMatchNotificationsEnabled(enabled: Boolean) { newMatchesState.value = enabled; saveNotificationEnabled(saveNewMatchesNotificationsEnabledUseCase.let { it.userSettingsRepository to it.uid }, "newMatchesEnabled", enabled) }

    // The key string is the only per-setting difference in the save call, so a new setter needs
    // its own save use case, state and key, as "newMessagesEnabled" is here.
    fun setMessageNotificationsEnabled(enabled: Boolean) { newMessagesState.value = enabled; saveNotificationEnabled(saveNewMessagesNotificationsEnabledUseCase.let { it.userSettingsRepository to it.uid }, "newMessagesEnabled", enabled) }

    // Post likes and swipe likes use separate keys and states even though both are likes.
    fun setPostLikeNotificationsEnabled(enabled: Boolean) { newPostLikesState.value = enabled; saveNotificationEnabled(saveNewPostLikesNotificationsEnabledUseCase.let { it.userSettingsRepository to it.uid }, "newPostLikesEnabled", enabled) }

    fun setSwipeLikeNotificationsEnabled(enabled: Boolean) { newSwipeLikesState.value = enabled; saveNotificationEnabled(saveNewSwipeLikesNotificationsEnabledUseCase.let { it.userSettingsRepository to it.uid }, "newSwipeLikesEnabled", enabled) }

    // The state is written before the save call and nothing here reverts it, so a failing save
    // leaves the switch showing the new value.
    fun setSecretAccessRequestNotificationsEnabled(enabled: Boolean) { secretAccessRequestsState.value = enabled; saveNotificationEnabled(saveSecretAccessRequestsNotificationsEnabledUseCase.let { it.userSettingsRepository to it.uid }, "secretAccessRequestsEnabled", enabled) }

    // The announcements key is "announcementsEnabled". The setter accepts any Boolean, and passing
    // the current value saves it again.
    fun setAnnouncementNotificationsEnabled(enabled: Boolean) { announcementsState.value = enabled; saveNotificationEnabled(saveAnnouncementsNotificationsEnabledUseCase.let { it.userSettingsRepository to it.uid }, "announcementsEnabled", enabled) }

    // Like every setter, this one is not a suspend function and launches nothing itself; any
    // background work is left to saveNotificationEnabled.
    fun setEventNotificationsEnabled(enabled: Boolean) { eventsState.value = enabled; saveNotificationEnabled(saveEventsNotificationsEnabledUseCase.let { it.userSettingsRepository to it.uid }, "eventsEnabled", enabled) }
}
