package onboarding.screens

import kotlin.jvm.functions.Function1

/**
 * Maps a size to the negated half of it.
 */
internal object HalfNegation : Function1<Any?, Int> {
    override fun invoke(height: Any?): Int {
        // Integer division truncates toward zero, so 7 gives -3. Any non-Number input throws.
        return -(height as Number).toInt() / 2
    }
}
