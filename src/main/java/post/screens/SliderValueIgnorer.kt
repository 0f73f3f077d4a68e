package post.screens

/** Ignores the given value. */
internal object SliderValueIgnorer : (Float) -> Unit {
    /**
     * Any Float, including NaN or infinity, is dropped with no side effect.
     */
    override fun invoke(value: Float) = Unit
}
