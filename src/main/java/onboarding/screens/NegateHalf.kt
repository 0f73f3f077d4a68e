/*
 * Returns minus half the height, truncated toward zero: 7 gives -3.
 */
package onboarding.screens

private object NegateHalf : (Int) -> Int {
    override fun invoke(height: Int): Int {
        return -height / 2
    }
}
