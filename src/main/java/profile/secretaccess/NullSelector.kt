package profile.secretaccess

// Yields no value for any item
object NullSelector : (Any?) -> Nothing? {

    /**
     * Typed Nothing? so the result fits wherever any nullable type is expected.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
