/*
 * Pairs each likes tab with its route and a composable lambda that draws that tab's screen. A tab
 * host can pick tabs by route and render their content.
 */
package likes

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import jp.nornevik.slo.common.models.User
import androidx.navigation.NavController

/**
 * Sealed, so the only tabs are the two subclasses below. Each subclass captures its constructor
 * values in its content lambda, so the screen always gets the navigation controller and user it
 * was built with.
 */
sealed class LikesTabItem(
    val route: LikesRoute,
    val content: @Composable () -> Unit
) {
    data class PostLikes(
        val navController: NavController,
        val currentUser: User
    ) : LikesTabItem(
        LikesRoute.POST_LIKES,
        {
            PostLikesScreen(navController = navController, currentUser = currentUser)
        }
    )

    data class ProfileLikes(
        val navController: NavController,
        val scaffoldState: ScaffoldState,
        val currentUser: User
    ) : LikesTabItem(
        LikesRoute.PROFILE_LIKES,
        {
            ProfileLikesScreen(navController = navController, currentUser = currentUser)
        }
    )
}
