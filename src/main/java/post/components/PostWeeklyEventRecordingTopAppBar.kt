/*
 * Builds a top bar that takes its title from PostWeeklyEventRecordingTopAppBarSingletons and has a
 * back action. Unlike CommentTopAppBar, it does not pop the stack itself.
 */
package post.components

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.ui.components.TopBar
import components.topbar.NavigationBackAction

@Composable
fun PostWeeklyEventRecordingTopAppBar(
    navController: NavController,
    onNavigationBack: () -> Unit
) {

    // navController still goes to NavigationBackAction, but what happens on the back click is left
    // to the caller's onNavigationBack.
    TopBar(
        title = PostWeeklyEventRecordingTopAppBarSingletons.topBarTitle,
        navigationIcon = {
            NavigationBackAction(
                navController = navController,
                onClick = { onNavigationBack() }
            )
        }
    )
}
