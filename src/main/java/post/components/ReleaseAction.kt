package post.components

class ReleaseAction(
    private val handle: f4.k_2
) : () -> Unit {

    /**
     * Each call runs handle.n(), and repeated calls are not guarded.
     */
    override fun invoke() {
        handle.n()
    }
}
