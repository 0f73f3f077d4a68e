/*
 * Describes the profile avatar selection screen as a navigation destination that takes one
 * required user argument, encoded into the path. navigate, or invoke with NavArgs, builds a
 * ProfileAvatarSelectionRoute. argsFrom decodes the user from the saved state or the back stack
 * entry and throws if it is absent. Content passes that user to ProfileAvatarSelectionScreen
 * together with a result recipient keyed on the purchase avatar dialog destination and on
 * PurchaseDetail, the same result type that the dialog's destination hands to its own screen.
 */
package destinations

import com.ramcosta.composedestinations.spec.Direction as DestinationFactory

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDeepLink
import androidx.navigation.NamedNavArgument as NavArgument
import com.ramcosta.composedestinations.spec.DestinationStyle
import androidx.navigation.NavBackStackEntry
import app.nav.destination.ProxyDestinationRule
import app.profile.overview.ProfileAvatarSelectionScreen
import jp.nornevik.slo.common.models.User
import navigation.DestinationScope
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import post.navigation.types.UserNavArgReader
import purchase.PurchaseDetail

object ProfileAvatarSelectionScreenDestination : TypedRoute<ProfileAvatarSelectionScreenDestination.NavArgs> {
    override val route: String
        get() = "profile_avatar_selection_screen/{user}"

    override val baseRoute: String
        get() = "profile_avatar_selection_screen"

    override val style: DestinationStyle
        get() = ProxyDestinationRule

    override val arguments: List<NavArgument>
        get() = listOf(
            app.ui.helpers.navArgument("user")         {
                type = UserNavArgReader.userNavType

            }
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        fun getUser(savedStateHandle: SavedStateHandle): User {
            return UserNavArgReader.userNavType.get(
                savedStateHandle,
                "user"
            ) ?: throw RuntimeException("'user' argument is mandatory, but was not present!")
        }

        return NavArgs(
            user = getUser(savedStateHandle),
        )
    }

    override fun argsFrom(
        navBackStackEntry: NavBackStackEntry,
    ): NavArgs {
        fun getUser(navBackStackEntry: NavBackStackEntry): User {
            return UserNavArgReader.userNavType.get(
                navBackStackEntry,
                "user"
            ) ?: throw RuntimeException("'user' argument is mandatory, but was not present!")
        }

        return NavArgs(
            user = getUser(navBackStackEntry),
        )
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        ProfileAvatarSelectionScreen(
            navController = navController,
            user = navArgs.user,
            resultRecipient = dialogResultRecipient<PurchaseAvatarDialogScreenDestination, PurchaseDetail>()
        )
    }

    data class NavArgs(
        val user: User,
    )
    override operator fun invoke(navArgs: NavArgs): DestinationFactory =
        ProfileAvatarSelectionScreenDestination.navigate(
            user = navArgs.user,
        )

    fun navigate(user: User) = ProfileAvatarSelectionRoute(
        user,
    )
class ProfileAvatarSelectionRoute(
    user: User
): DestinationFactory {
    /**
     * Computed once at construction as the base route, a slash, then the serialized user, the same
     * shape as the route template.
     */
    private val path = ProfileAvatarSelectionScreenDestination.baseRoute +
                "/" +
                UserNavArgReader.userNavType.serializeValue(user)


    override val route: String get() = path
}

}
