package app.nav.destination

import app.media.AnimationSpecs
import f4.h
import q.k_2
import ue.b_2

object ProxyDestinationRule : b_2.a_2 {
    override fun k_2<h>.e() = k_2.i(this, 0, AnimationSpecs.fastTweenEased)
    override fun k_2<h>.c() = k_2.h(this, 0, AnimationSpecs.fastTweenEased)
    override fun k_2<h>.a() = k_2.i(this, 1, AnimationSpecs.fastTweenEased)
    override fun k_2<h>.d() = k_2.h(this, 1, AnimationSpecs.fastTweenEased)
}
