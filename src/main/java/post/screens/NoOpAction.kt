/*
 * Shared no-argument callback that does nothing when invoked.
 */
package post.screens

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
