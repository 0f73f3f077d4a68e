/*
 * Shared do-nothing callback for parameters that require a no-argument listener.
 */
package onboarding.screens

object NoOpLambda : () -> Unit {
    @Override
    override fun invoke() {
    }
}
