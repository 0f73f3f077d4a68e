package app.profile.edit

/**
 * No-op float callback for places that require a listener whose value is not used.
 */
object FloatIgnorer : (Float) -> Unit {
    override fun invoke(p1: Float) {
        // nothing to set here
    }
}
