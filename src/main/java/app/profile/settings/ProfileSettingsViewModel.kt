package app.profile.settings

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
import app.usersettings.IsAllNotificationEnabledUseCase
import app.usersettings.IsAnnouncementsNotificationEnabledUseCase
import app.usersettings.IsEventsNotificationEnabledUseCase
import app.usersettings.IsNewCommentsNotificationEnabledUseCase
import app.usersettings.IsNewMatchesNotificationsEnabledUseCase
import app.usersettings.IsNewMessagesNotificationEnabledUseCase
import app.usersettings.IsNewPostLikesNotificationEnabledUseCase
import app.usersettings.IsNewSwipeLikesNotificationEnabledUseCase
import app.usersettings.IsSecretAccessRequestsNotificationEnabledUseCase
import app.usersettings.SaveAllNotificationsEnabledUseCase
import app.usersettings.SaveAnnouncementsNotificationsEnabledUseCase
import app.usersettings.SaveEventsNotificationsEnabledUseCase
import app.usersettings.SaveNewCommentsNotificationsEnabledUseCase
import app.usersettings.SaveNewMatchesNotificationsEnabledUseCase
import app.usersettings.SaveNewMessagesNotificationsEnabledUseCase
import app.usersettings.SaveNewPostLikesNotificationsEnabledUseCase
import app.usersettings.SaveNewSwipeLikesNotificationsEnabledUseCase
import app.usersettings.SaveSecretAccessRequestsNotificationsEnabledUseCase
import subscription.SubscriptionStatusUseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Each notification setting comes as a save and is pair of use cases. They are public so helpers
 * such as ProfileSettingsLoader and SettingKeyCoroutine can reach them through this view model
 * instead of taking their own dependencies.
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

    // Unlike the other states this is a var, so the holder itself can be replaced. Code that kept
    // the old MutableState would then stop seeing new values, while the val states below can only
    // change their value.
    var pauseState = mutableStateOf(false)
    // Every switch starts as false, so the UI shows it off until a stored value is written in.
    val allNotificationsState = mutableStateOf(false)
    val newMatchesState = mutableStateOf(false)
    val newSwipeLikesState = mutableStateOf(false)
    val newPostLikesState = mutableStateOf(false)
    val newCommentsState = mutableStateOf(false)
    val newMessagesState = mutableStateOf(false)
    // SettingsCollector writes here on every emission of
    // isSecretAccessRequestsNotificationEnabledUseCase. Any value set here in between is
    // overwritten by the next emission.
    val secretAccessRequestsState = mutableStateOf(false)
    val announcementsState = mutableStateOf(false)
    val eventsState = mutableStateOf(false)
}
