/*
 * Builds the comment screen's top bar from the shared title lambda in CommentTopAppBarSingletons
 * and a back action.
 */
package post.components

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.ui.components.TopBar
import components.topbar.NavigationBackAction

@Composable
fun CommentTopAppBar(navController: NavController) {

    // The back click pops the back stack directly; the same controller is also handed to
    // NavigationBackAction.
    TopBar(
        title = CommentTopAppBarSingletons.topBarTitle,
        navigationIcon = {
            NavigationBackAction(
                navController = navController,
                onClick = { navController.popBackStack() }
            )
        }
    )
}
