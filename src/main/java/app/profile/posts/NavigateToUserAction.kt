/*
 * Builds a click handler that, when invoked later, navigates to the profile overview screen of the
 * given user.
 */
package app.profile.posts

import androidx.navigation.NavController
import com.ramcosta.composedestinations.navigation.navigate
import destinations.ProfileOverviewScreenDestination
import jp.nornevik.slo.common.models.User

fun NavigateToUserAction(
    profileState: NavController,
    user: User
): () -> Unit {
    return {
        profileState.navigate(
            ProfileOverviewScreenDestination(user)
        )
    }
}
