package app.home2

import androidx.navigation.NavOptionsBuilder
import destinations.HomeScreenDestination
import e0.i4

/**
 * Stateless singleton; the same instance serves every navigation call.
 */
object NavigateToMatchLambda : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(nav: NavOptionsBuilder) {
        i4.v(nav, HomeScreenDestination, PopUpToInclusiveLambda)
    }
}
