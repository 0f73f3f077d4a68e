/*
 * Screen listing the users the current profile has blocked. It reads them from the view model's
 * settings delegate as a flow, wraps them in a scaffold with a titled top bar and a back control,
 * and fills a LazyColumn with them through BlockedUsersList.
 */
package app.profile.privacy

import app.ui.components.SloScaffold
import app.ui.components.TopBar
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.slo.SloTheme
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import jp.nornevik.slo.modules.profile.viewmodels.settingsDelegate
import app.profile.settings.blockedUsersFlow
import app.profile.settings.blockUser

/**
 * viewModel defaults to the instance held by the nearest ViewModelStoreOwner, so the screen shares
 * it with others in that scope unless a caller passes one.
 */
@Composable
fun PrivacyManageBlockedUsersScreen(
    navController: NavController,
    viewModel: ProfileViewModel = viewModel()
) {
    // Collect the list of blocked users as state
    val blockedUsers =
        viewModel.settingsDelegate.blockedUsersFlow()
            .collectAsState(initial = emptyList())

    // The collected list starts as emptyList(), so the first composition shows no rows until the
    // flow emits; the bottom bar is turned off for this screen.
    SloScaffold(
        navController = navController,
        topBar = {
            TopBar(
                title = PrivacyManageBlockedUsersSingletons.titleContent,
                navigationIcon = { BlockedUsersScreenBody(navController) }
            )
        },
        showBottomBar = false,
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(SloTheme.colors.background)
            ) {
                // BlockedUsersList is given the State object itself rather than its current value,
                // together with the same navController and viewModel this screen uses.
                LazyColumn(
                    content = BlockedUsersList(
                        blockedUsers = blockedUsers,
                        navController = navController,
                        viewModel = viewModel
                    )
                )
            }
        }
    )
}
