package app.nav.destination

import app.media.AnimationSpecs
import destinations.ChatScreenDestination
import destinations.ProfileOverviewScreenDestination
import f4.h
import q.d1_2
import q.f1_2
import q.k_2
import ue.b_2

object SheetDestinationRule : b_2.a_2 {
    override fun k_2<h>.e() = when (c().y.E) {
        ProfileOverviewScreenDestination.ROUTE, ChatScreenDestination.ROUTE -> k_2.i(this, 1, AnimationSpecs.fastTween)
        else -> null
    }
    override fun k_2<h>.c() = when (a().y.E) {
        ProfileOverviewScreenDestination.ROUTE, ChatScreenDestination.ROUTE -> k_2.h(this, 0, AnimationSpecs.fastTween)
        else -> null
    }
    override fun k_2<h>.a(): f1_2? = when (c().y.E) {
        ProfileOverviewScreenDestination.ROUTE, ChatScreenDestination.ROUTE -> k_2.i(this, 1, AnimationSpecs.fastTween)
        else -> null
    }
    override fun k_2<h>.d(): d1_2? = when (a().y.E) {
        ProfileOverviewScreenDestination.ROUTE -> k_2.h(this, 0, AnimationSpecs.fastTween)
        else -> null
    }
}
