/*
 * Describes the avatar purchase dialog as a navigation destination with its own dialog style and
 * one required avatar argument carried in the path. navigate builds a PurchaseAvatarDialogRoute by
 * serializing the avatar into the path, and argsFrom decodes it again, throwing if it is missing.
 * Content creates a holder from the parent back stack entry and the nav controller, then passes it
 * to the dialog screen as its result back navigator.
 */
package destinations

import com.ramcosta.composedestinations.spec.Direction as DestinationFactory

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDeepLink
import androidx.navigation.NamedNavArgument as NavArgument
import com.ramcosta.composedestinations.spec.DestinationStyle
import androidx.navigation.NavBackStackEntry
import jp.nornevik.slo.common.models.Avatar
import navigation.DestinationScope
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import onboarding.dialogs.PurchaseAvatarDialogScreen
import post.navigation.types.AvatarSerializer
import purchase.PurchaseDetail

object PurchaseAvatarDialogScreenDestination : TypedRoute<PurchaseAvatarDialogScreenDestination.NavArgs> {
    override val route: String
        get() = "purchase_avatar_dialog_screen/{avatar}"

    override val baseRoute: String
        get() = "purchase_avatar_dialog_screen"

    override val style: DestinationStyle
        get() = PurchaseAvatarDialogStyle

    override val arguments: List<NavArgument>
        get() = listOf(
            app.ui.helpers.navArgument("avatar")         {
                type = AvatarSerializer.avatarNavType

            }
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        fun getAvatar(savedStateHandle: SavedStateHandle): Avatar {
            return AvatarSerializer.avatarNavType.get(
                savedStateHandle,
                "avatar"
            ) ?: throw RuntimeException("'avatar' argument is mandatory, but was not present!")
        }

        return NavArgs(
            avatar = getAvatar(savedStateHandle),
        )
    }

    override fun argsFrom(
        navBackStackEntry: NavBackStackEntry,
    ): NavArgs {
        fun getAvatar(navBackStackEntry: NavBackStackEntry): Avatar {
            return AvatarSerializer.avatarNavType.get(
                navBackStackEntry,
                "avatar"
            ) ?: throw RuntimeException("'avatar' argument is mandatory, but was not present!")
        }

        return NavArgs(
            avatar = getAvatar(navBackStackEntry),
        )
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // The PurchaseDetail type argument must match the one in
        // ProfileAvatarSelectionScreenDestination's dialogResultRecipient call, so that both sides
        // agree on the result type.
        val holder = viewModelHolderDialog<PurchaseDetail>(
            parentEntry,
            navController,
        )
        PurchaseAvatarDialogScreen(
            resultBackNavigator = holder,
            avatar = navArgs.avatar,
        )
    }

    data class NavArgs(
        val avatar: Avatar,
    )

    override operator fun invoke(navArgs: NavArgs): DestinationFactory =
        PurchaseAvatarDialogScreenDestination.navigate(
            avatar = navArgs.avatar,
        )

    fun navigate(avatar: Avatar) = PurchaseAvatarDialogRoute(
        avatar,
    )

    class PurchaseAvatarDialogRoute(
        avatar: Avatar,
    ): DestinationFactory {
        /**
         * Made of the base route, a slash and the serialized avatar, mirroring the {avatar}
         * placeholder in route.
         */
        private val path = PurchaseAvatarDialogScreenDestination.baseRoute +
                    "/" +
                    AvatarSerializer.avatarNavType.serializeValue(avatar)


        override val route: String get() = path
    }


}
