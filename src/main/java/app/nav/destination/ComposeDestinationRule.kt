package app.nav.destination

import app.media.AnimationSpecs
import f4.h
import q.d1_2
import q.f1_2
import q.k_2
import ue.b_2
import java.util.Objects

object ComposeDestinationRule : b_2.a_2 {
    override fun k_2<h>.e(): f1_2? {
        Objects.requireNonNull(c().y)
        return k_2.i(this, 0, AnimationSpecs.fastTweenEased)
    }
    override fun k_2<h>.c(): d1_2? {
        Objects.requireNonNull(a().y)
        return k_2.h(this, 0, AnimationSpecs.fastTweenEased)
    }
    override fun k_2<h>.a(): f1_2? = k_2.i(this, 1, AnimationSpecs.fastTweenEased)
    override fun k_2<h>.d(): d1_2? = k_2.h(this, 1, AnimationSpecs.fastTweenEased)
}
