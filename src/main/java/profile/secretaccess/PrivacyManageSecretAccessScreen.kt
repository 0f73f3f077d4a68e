/*
 * Shows the list of secret access requests under a top bar with a back action. It collects the
 * requests flow from the view model's settings delegate and the current user state, loads the
 * current user once on entry, and hands both to SecretAccessListContent inside a LazyColumn. A
 * single back callback serves both the system back press and the top bar icon.
 */
package profile.secretaccess

import analytics.AnalyticsProvider
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.slo.SloTheme
import app.ui.components.SloScaffold
import app.ui.components.TopBar
import profile.secretaccess.SecretAccessBackPressHandler as BackPressHandler
import profile.secretaccess.navigateUp
import com.ramcosta.composedestinations.annotation.Destination
import destinations.PrivacyManageSecretAccessScreenDestination
import destinations.ProfilePagerScreenDestination
import jp.nornevik.slo.R
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import jp.nornevik.slo.modules.profile.viewmodels.settingsDelegate
import navigation.navigateTo
import navigation.replaceWith

@Composable
@Destination
fun PrivacyManageSecretAccessScreen(
    navController: NavController,
    model: ProfileViewModel = viewModel()
) {
    // Analytics logger read from a composition local and passed down to the list content.
    val analytics = AnalyticsProvider.analytics.current
    val settingsDelegate = model.settingsDelegate
    val requestsFlow = settingsDelegate.getSecretAccessRequests()
    // Starts as an empty list, so the list shows nothing until the flow first emits.
    val requests by requestsFlow.collectAsState(initial = emptyList())
    val currentUser by model.currentUserState.collectAsState()

    // Keyed on Unit, so the load runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        model.loadCurrentUser()
    }

    // Without a previous entry the screen was opened directly, so go to the profile pager instead
    val onBackClick: () -> Unit = {
        if (navController.previousBackStackEntry != null) {
            navigateUp(navController)
        } else {
            // replaceWith is given this screen's own destination before the profile pager is
            // pushed on top.
            navController.replaceWith(PrivacyManageSecretAccessScreenDestination)
            navController.navigateTo(ProfilePagerScreenDestination)
        }
    }

    // The system back press runs the same callback as the top bar icon, so both take the same
    // path.
    BackPressHandler(onBackPressed = onBackClick)
    SloScaffold(
        navController = navController,
        topBar = {
            TopBar(
                title = {
                    PrivacySecretAccessLambdas.secretAccessTitleLambda()
                },
                navigationIcon = {
                    NavigationBarContent(
                        navController = navController,
                        onBackClick = onBackClick
                    )
                }
            )
        },
        showBottomBar = false,
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(SloTheme.colors.background)
            ) {
                LazyColumn {
                    // Runs in the LazyColumn's list scope, so it declares the list items from the
                    // latest requests and current user on each recomposition.
                    SecretAccessListContent(
                        requests = requests,
                        currentUser = currentUser,
                        navController = navController,
                        analytics = analytics,
                        viewModel = model
                    )
                }
            }
        }
    )
}
