package app.nav.destination

import app.media.AnimationSpecs
import destinations.ChatDetailScreenDestination
import destinations.MatchScreenDestination
import q.d1_2
import q.f1_2
import q.k_2
import f4.h
import ue.b_2

object DialogDestinationRule : b_2.a_2 {
    override fun k_2<h>.a(): f1_2? = null
    override fun k_2<h>.c() = when(a().y.E) {
        MatchScreenDestination.route -> k_2.h(this, 0, AnimationSpecs.fastTween)
        ChatDetailScreenDestination.ROUTE -> k_2.h(this, 1, AnimationSpecs.fastTween)
        else -> null
    }
    override fun k_2<h>.e(): f1_2? = when (c().y.E) {
        ChatDetailScreenDestination.ROUTE -> k_2.i(this, 0, AnimationSpecs.fastTween)
        else -> null
    }
    override fun k_2<h>.d(): d1_2? = when (a().y.E) {
        ChatDetailScreenDestination.ROUTE -> k_2.h(this, 1, AnimationSpecs.fastTween)
        else -> null
    }
}
