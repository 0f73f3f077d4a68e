/*
 * Same mapping as HalfNegateLambda, negate then halve with truncation, so 7 gives -3.
 */
package onboarding.screens

object HalfNegateOffsetLambda : (Int) -> Int {
    override fun invoke(value: Int): Int {
        val it = value
        return (-it) / 2
    }
}
