/*
 * A shared Function0 that does nothing when invoked, for callbacks that need no action.
 */
package post.screens

internal object NoOpLambda : Function0<Unit> {
    override fun invoke() {}
}
