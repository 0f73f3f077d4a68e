/*
 * Defines the navigation destination for a chat detail sheet, which carries two users and an
 * eligibility flag. invoke turns NavArgs into a Direction through ChatDetailRoute. The two
 * argsFrom overloads rebuild the same NavArgs from a SavedStateHandle or a back stack entry.
 * Content reads those args and renders ChatDetailScreen. The route placeholders, the navArgument
 * names and the keys used in argsFrom must all be the same three strings, or the arguments are not
 * found and argsFrom throws.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import app.chat.details.ChatDetailScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType as BooleanArgType
import app.nav.destination.SheetDestinationRule
import androidx.navigation.navArgument
import jp.nornevik.slo.common.models.User
import navigation.DestinationScope
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import post.navigation.types.UserNavArgReader

object ChatDetailScreenDestination : TypedRoute<ChatDetailScreenDestination.NavArgs> {

    /**
     * Holds the typed arguments; each field corresponds to one route placeholder and one argument
     * key of the same name.
     */
    data class NavArgs(
        val currentUser: User,
        val matchedUser: User,
        val textMessageEligibility: Boolean,
    )

    /**
     * All three arguments are required path segments, and each placeholder name must match a
     * navArgument name below.
     */
    const val ROUTE: String = "chat_detail_screen/{currentUser}/{matchedUser}/{textMessageEligibility}"
    override val route: String = ROUTE
    override val style: DestinationStyle = SheetDestinationRule
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("currentUser") {
                // Both users are encoded and read back through the same
                // UserNavArgReader.userNavType, so one object owns the User format on both sides.
                type = UserNavArgReader.userNavType
            },
            navArgument("matchedUser") {
                type = UserNavArgReader.userNavType
            },
            navArgument("textMessageEligibility") {
                // This type is used only for route parsing; argsFrom does not decode through it
                // but reads the stored value and casts it with `as? Boolean`.
                type = BooleanArgType
            }
        )
    /**
     * With an empty list, no URI deep link matches this destination; it is reached only by
     * navigating to its route.
     */
    override val deepLinks: List<NavDeepLink> = listOf()
    /**
     * Route without placeholders.
     */
    override val baseRoute: String = "chat_detail_screen"

    /**
     * Fills the route placeholders with concrete values for navigating here.
     */
    override fun invoke(navArgs: NavArgs): Direction =
        ChatDetailRoute(navArgs.currentUser, navArgs.matchedUser, navArgs.textMessageEligibility)

    /**
     * Every argument is mandatory: a missing value throws RuntimeException. Because of `as?
     * Boolean`, a textMessageEligibility stored as any other type, such as the string "true",
     * counts as missing and also throws.
     */
    override fun argsFrom(savedStateHandle: androidx.lifecycle.SavedStateHandle): NavArgs = NavArgs(
        currentUser = UserNavArgReader.userNavType.get(savedStateHandle, "currentUser")
            ?: throw RuntimeException("'currentUser' argument is mandatory, but was not present!"),
        matchedUser = UserNavArgReader.userNavType.get(savedStateHandle, "matchedUser")
            ?: throw RuntimeException("'matchedUser' argument is mandatory, but was not present!"),
        textMessageEligibility = savedStateHandle.get<Any>("textMessageEligibility") as? Boolean
            ?: throw RuntimeException("'textMessageEligibility' argument is mandatory, but was not present!")
    )

    /**
     * Same rules as the SavedStateHandle overload. A null arguments bundle makes
     * textMessageEligibility null, so it throws too.
     */
    override fun argsFrom(navBackStackEntry: NavBackStackEntry): NavArgs = NavArgs(
        currentUser = UserNavArgReader.userNavType.get(navBackStackEntry, "currentUser")
            ?: throw RuntimeException("'currentUser' argument is mandatory, but was not present!"),
        matchedUser = UserNavArgReader.userNavType.get(navBackStackEntry, "matchedUser")
            ?: throw RuntimeException("'matchedUser' argument is mandatory, but was not present!"),
        textMessageEligibility = navBackStackEntry.arguments?.get("textMessageEligibility") as? Boolean
            ?: throw RuntimeException("'textMessageEligibility' argument is mandatory, but was not present!")
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // args is read once and then split into locals, so all three values come from the same
        // NavArgs instance.
        val navArgs = args
        val currentUser = navArgs.currentUser
        val matchedUser = navArgs.matchedUser
        val textMessageEligibility = navArgs.textMessageEligibility

        // The flag is renamed at this call: textMessageEligibility reaches ChatDetailScreen as
        // skipUnlockMessage.
        ChatDetailScreen(
            navController = navController,
            currentUser = currentUser,
            matchedUser = matchedUser,
            skipUnlockMessage = textMessageEligibility
        )
    }
}
