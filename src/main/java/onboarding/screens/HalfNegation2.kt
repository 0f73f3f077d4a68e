package onboarding.screens

/**
 * Returns the negated half of the given integer value.
 */
object HalfNegation2 : Function1<Any?, Int> {
    /**
     * Truncates before halving, so 7.9 gives -3. Null or non-numbers throw.
     */
    override fun invoke(drag: Any?): Int = -(drag as Number).toInt() / 2
}
