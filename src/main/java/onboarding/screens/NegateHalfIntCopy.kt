/*
 * Same mapping as NegateHalfInt, minus half truncated toward zero: 7 gives -3.
 */
package onboarding.screens

object NegateHalfIntCopy : Function1<Int, Int> {

    override fun invoke(number: Int): Int {
        return -number / 2
    }
}
