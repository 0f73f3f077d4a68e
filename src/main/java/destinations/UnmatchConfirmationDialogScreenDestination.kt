/*
 * Declares the navigation destination for the unmatch confirmation dialog, which needs two User
 * values carried as path segments. Both argsFrom overloads decode each user through
 * UserNavArgReader.userNavType and throw if either user is absent. invoke builds an
 * UnmatchConfirmationDialogRoute from NavArgs or from two users, and Content hands both users to
 * UnmatchConfirmationDialogScreen.
 */
package destinations

import com.ramcosta.composedestinations.spec.Direction as DestinationFactory

import app.inject2.DialogScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import chat.dialogs.UnmatchConfirmationDialogScreen
import chat.dialogs.UnmatchDialogFactory
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import jp.nornevik.slo.common.models.User
import post.navigation.types.UserNavType
import post.navigation.types.UserNavArgReader

object UnmatchConfirmationDialogScreenDestination : TypedRoute<UnmatchConfirmationDialogScreenDestination.NavArgs> {
    /**
     * Both users are path placeholders rather than query parameters, so neither can be left out of
     * the route; baseRoute below is the prefix without them.
     */
    override val route = "unmatch_confirmation_dialog_screen/{currentUser}/{matchedUser}"

    override val style = UnmatchDialogFactory

    /**
     * Each user is required: a null result from the nav type's get becomes a RuntimeException
     * naming the missing key, so NavArgs is never built with a missing user.
     */
    override fun argsFrom(navBackStackEntry: NavBackStackEntry): NavArgs {
        val navArgs = NavArgs(
            currentUser = UserNavArgReader.userNavType.get(
                navBackStackEntry,
                "currentUser"
            ) ?: throw RuntimeException("'currentUser' argument is mandatory, but was not present!"),
            matchedUser = UserNavArgReader.userNavType.get(
                navBackStackEntry,
                "matchedUser"
            ) ?: throw RuntimeException("'matchedUser' argument is mandatory, but was not present!")
        )
        return navArgs
    }

    /**
     * Mirrors the back-stack overload key for key, so a dialog restored from saved state gets the
     * same two users. Renaming a key means changing both overloads, the route and arguments
     * together.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        val args = NavArgs(
            currentUser = UserNavArgReader.userNavType.get(
                savedStateHandle,
                "currentUser"
            ) ?: throw RuntimeException("'currentUser' argument is mandatory, but was not present!"),
            matchedUser = UserNavArgReader.userNavType.get(
                savedStateHandle,
                "matchedUser"
            ) ?: throw RuntimeException("'matchedUser' argument is mandatory, but was not present!")
        )
        return args
    }

    override fun invoke(navArgs: NavArgs): DestinationFactory =
        invoke(navArgs.currentUser, navArgs.matchedUser)

    /**
     * The parameter order, currentUser then matchedUser, follows the placeholder order in route.
     */
    operator fun invoke(
        currentUser: User,
        matchedUser: User
    ): DestinationFactory = UnmatchConfirmationDialogRoute(currentUser, matchedUser)

    override val baseRoute = "unmatch_confirmation_dialog_screen"

    override val deepLinks = listOf<NavDeepLink>()

    /**
     * Each placeholder uses the same custom nav type that argsFrom decodes with, and neither sets
     * nullable, which fits the non-null User fields.
     */
    override val arguments = listOf(
        navArgument("currentUser") {
            type = UserNavArgReader.userNavType
        },
        navArgument("matchedUser") {
            type = UserNavArgReader.userNavType
        }
    )

    @Composable
    override fun DialogScope<NavArgs>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<NavArgs>.() -> Unit
    ) {
        UnmatchConfirmationDialogScreen(
            navController = navController,
            currentUser = navArgs.currentUser,
            matchedUser = navArgs.matchedUser
        )
    }

    /**
     * Both fields are non-null, so every NavArgs holds two users; the argsFrom overloads enforce
     * this by throwing instead of passing null.
     */
    data class NavArgs(
        val currentUser: User,
        val matchedUser: User
    )
}
