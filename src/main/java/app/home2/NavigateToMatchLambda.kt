/*
 * Navigation options that clear the back stack up to and including the home screen.
 */
package app.home2

import androidx.navigation.NavOptionsBuilder
import destinations.HomeScreenDestination

object NavigateToMatchLambda : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(nav: NavOptionsBuilder) {
        // PopUpToInclusiveLambda makes the home destination itself popped too.
        nav.popUpTo(HomeScreenDestination.route, PopUpToInclusiveLambda)
    }
}
