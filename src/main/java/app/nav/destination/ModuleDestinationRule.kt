package app.nav.destination

import app.media.AnimationSpecs
import destinations.GetPremiumScreenDestination
import destinations.LoginScreenDestination
import f4.h
import q.d1_2
import q.k_2
import ue.b_2

object ModuleDestinationRule : b_2.a_2 {
    override fun k_2<h>.a() = k_2.i(this, 1, AnimationSpecs.fastTweenEased)
    override fun k_2<h>.c(): d1_2? = null
    override fun k_2<h>.e() = when (c().y.E) {
        LoginScreenDestination.ROUTE,
        GetPremiumScreenDestination.route -> k_2.i(this, 0, AnimationSpecs.fastTweenEased)
        else -> null
    }
    override fun k_2<h>.d() = k_2.h(this, 1, AnimationSpecs.fastTweenEased)
}
