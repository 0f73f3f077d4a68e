package post.screens

/** Ignores the given value. */
internal object FloatValueIgnorer : (Float) -> Unit {
    /**
     * Behaves like SliderValueIgnorer: the value is never read or stored.
     */
    override fun invoke(it: Float) {}
}
