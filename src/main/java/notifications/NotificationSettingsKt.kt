/*
 * Builds the notification settings screen: a scaffold with a back-navigating top bar and a lazy
 * list whose rows come from NotificationSettingsListContent. A master state and eight per-category
 * states are taken from the view model's settings delegate and shared by reference with the list,
 * so both act on the same holders. On entering composition, one effect asks the delegate to load
 * or observe every category, and a second effect, keyed on the master value, copies that value
 * into all eight category states.
 */
package notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.hilt.navigation.compose.hiltViewModel
import app.slo.LocalSloColors
import app.ui.components.SloScaffold
import app.ui.components.TopBar
import components.topbar.NavigationBackAction
import analytics.AnalyticsProvider
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun NotificationSettingsScreen(
    navController: NavController,
    viewModel: ProfileViewModel = hiltViewModel()
) {
    // remember caches each state reference on first composition, so later recompositions and both
    // effects keep using the same holders.
    val allEnabledState = remember { viewModel.settingsDelegateImpl.allNotificationsState }
    val newMatchesState = remember { viewModel.settingsDelegateImpl.newMatchesState }
    val newSwipeLikesState = remember { viewModel.settingsDelegateImpl.newSwipeLikesState }
    val newPostLikesState = remember { viewModel.settingsDelegateImpl.newPostLikesState }
    val newCommentsState = remember { viewModel.settingsDelegateImpl.newCommentsState }
    val newMessagesState = remember { viewModel.settingsDelegateImpl.newMessagesState }
    val secretAccessRequestsState = remember { viewModel.settingsDelegateImpl.secretAccessRequestsState }
    val announcementsState = remember { viewModel.settingsDelegateImpl.announcementsState }
    val eventsState = remember { viewModel.settingsDelegateImpl.eventsState }
    val analytics = AnalyticsProvider.analytics.current  // Get analytics instance

    // Keyed on Unit, this starts once when the screen enters composition and is not restarted by
    // recomposition. The calls run in order in one coroutine, so any call that suspends delays the
    // ones after it.
    LaunchedEffect(Unit) {
        viewModel.settingsDelegateImpl.loadAllNotificationSettings()
        viewModel.settingsDelegateImpl.loadMatchNotifications()
        viewModel.settingsDelegateImpl.observeSwipeLikeNotifications()
        viewModel.settingsDelegateImpl.observePostLikeNotifications()
        viewModel.settingsDelegateImpl.observeComments()
        viewModel.settingsDelegateImpl.loadMessages()
        viewModel.settingsDelegateImpl.loadSecretAccessRequestNotifications()
        viewModel.settingsDelegateImpl.loadAnnouncements()
        viewModel.settingsDelegateImpl.observeEvents()
    }
    // Restarts whenever the master value changes. It also runs on first composition with whatever
    // value the master state holds at that moment. With true, every category state becomes true
    // and each category is also enabled through the view model. With false, only the eight states
    // are set false, and no view model setter is called from here.
    LaunchedEffect(allEnabledState.value) {
        if (allEnabledState.value) {
            newMatchesState.value = true
            newSwipeLikesState.value = true
            newPostLikesState.value = true
            newCommentsState.value = true
            newMessagesState.value = true
            secretAccessRequestsState.value = true
            announcementsState.value = true
            eventsState.value = true

            viewModel.setMatchNotificationsEnabled(true)
            viewModel.setSwipeLikeNotificationsEnabled(true)
            viewModel.setPostLikeNotificationsEnabled(true)
            viewModel.setCommentNotificationsEnabled(true)
            viewModel.setMessageNotificationsEnabled(true)
            viewModel.setSecretAccessRequestNotificationsEnabled(true)
            viewModel.setAnnouncementNotificationsEnabled(true)
            viewModel.setEventNotificationsEnabled(true)
        } else {
            newMatchesState.value = false
            newSwipeLikesState.value = false
            newPostLikesState.value = false
            newCommentsState.value = false
            newMessagesState.value = false
            secretAccessRequestsState.value = false
            announcementsState.value = false
            eventsState.value = false
        }
    }
    // The cast requires the caller to pass a NavHostController; any other NavController type
    // throws ClassCastException here.
    SloScaffold(
        navController = navController as NavHostController,
        topBar = {
            TopBar(
                title = NotificationSettingsComposables.topBarContent,
                actions = { NavigationBackAction(navController, onClick = { navController.popBackStack() }) },
            )
        },
        showBottomBar = false,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalSloColors.current.background)
        ) {
            // The list content receives the master state, view model, analytics and the eight
            // category states by position, in this order, so any change to that function's
            // parameter order must be matched here.
            LazyColumn(
                content = NotificationSettingsListContent(
                    allEnabledState,
                    viewModel,
                    analytics,  // Pass analytics
                    newMatchesState,
                    newSwipeLikesState,
                    newPostLikesState,
                    newCommentsState,
                    newMessagesState,
                    secretAccessRequestsState,
                    announcementsState,
                    eventsState,
                )
            )
        }
    }
}
