/*
 * Returns minus half its argument, truncated toward zero: 101 gives -50.
 */
package onboarding.screens

object NegateHalfInt : Function1<Int, Int> {

    override fun invoke(number: Int): Int {
        return -number / 2
    }
}
