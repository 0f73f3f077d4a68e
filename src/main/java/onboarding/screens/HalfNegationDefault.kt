package onboarding.screens

import kotlin.jvm.functions.Function1

/**
 * Maps a size to the negated half of it.
 */
internal object HalfNegationDefault : Function1<Any?, Int> {
    override fun invoke(height: Any?): Int {
        // Integer division rounds toward zero, so 9 becomes -4. Non-Number input throws.
        return -(height as Number).toInt() / 2
    }
}
