package app.nav.destination

import app.media.AnimationSpecs
import destinations.ChatScreenDestination
import f4.h
import q.k_2
import ue.b_2

object WrappedDestinationRule : b_2.a_2 {
    override fun k_2<h>.e() = when (c().y.E) {
        ChatScreenDestination.ROUTE -> k_2.i(this, 0, AnimationSpecs.fastTween)
        else -> null
    }
    override fun k_2<h>.c() = k_2.h(this, 2, AnimationSpecs.mediumTween)
}
