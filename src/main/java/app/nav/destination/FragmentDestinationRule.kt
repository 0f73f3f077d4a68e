package app.nav.destination

import app.media.AnimationSpecs
import destinations.OnboardingTransferScreenDestination
import destinations.ReportUserScreenDestination
import destinations.UserFilterScreenDestination
import f4.h
import q.d1_2
import q.f1_2
import q.k_2
import ue.b_2

object FragmentDestinationRule : b_2.a_2 {
    override fun k_2<h>.e(): f1_2? = null
    override fun k_2<h>.a(): f1_2? = null
    override fun k_2<h>.c(): d1_2? = when {
        a().y.E == OnboardingTransferScreenDestination.ROUTE
                || a().y.E == ReportUserScreenDestination.ROUTE || a().y.E == UserFilterScreenDestination.ROUTE ->
            k_2.h(this, 0, AnimationSpecs.fastTweenEased)

        else -> null
    }
    override fun k_2<h>.d(): d1_2? = when {
        a().y.E == ReportUserScreenDestination.ROUTE || a().y.E == UserFilterScreenDestination.ROUTE ->
            k_2.h(this, 0, AnimationSpecs.fastTweenEased)

        else -> null
    }
}
