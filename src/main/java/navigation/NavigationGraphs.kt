package navigation

import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route

object NavigationGraphs {

    /**
     * The graph MainActivity hands to DestinationsNavHost: every destination object of package
     * destinations. The list names only the destinations in the build; it grows as each
     * destination's screen compiles.
     */
    object AppNavigationGraph : NavGraphSpec {
        override val route: String = "root"

        override val startRoute: Route get() = destinations.first()

        val destinations: List<DestinationSpec<*>> = listOf(
        )

        override val destinationsByRoute: Map<String, DestinationSpec<*>> =
            destinations.associateBy { it.route }
    }
}
