/*
 * Maps an Int to its negated half, truncated toward zero: 5 gives -2, -3 gives 1.
 */
package onboarding.screens

object HalfNegateLambda : (Int) -> Int {
    override fun invoke(value: Int): Int {
        return (-value) / 2
    }
}
