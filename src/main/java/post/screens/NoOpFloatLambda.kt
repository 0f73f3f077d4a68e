/*
 * Callback that ignores the float it receives, for slots that require a value handler.
 */
package post.screens

internal object NoOpFloatLambda : (Float) -> Unit {
    override fun invoke(p1: Float) {
        // No-op
    }
}
