package likes

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import f4.k_2
import jp.nornevik.slo.common.models.User

/**
 * Each tab pairs its route with the screen it shows. The content lambda is not a constructor
 * property of the subclasses, so data-class equality ignores it.
 */
sealed class LikesTabItem(
    val route: LikesRoute,
    val content: @Composable () -> Unit
) {
    data class PostLikes(
        val navController: k_2,
        val currentUser: User
    ) : LikesTabItem(
        LikesRoute.POST_LIKES,
        {
            PostLikesScreen(navController = navController, currentUser = currentUser)
        }
    )

    data class ProfileLikes(
        val navController: k_2,
        val scaffoldState: ScaffoldState,
        val currentUser: User
    ) : LikesTabItem(
        LikesRoute.PROFILE_LIKES,
        {
            ProfileLikesScreen(navController = navController, currentUser = currentUser)
        }
    )
}
