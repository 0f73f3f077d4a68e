/*
 * A no-op () -> Unit, for a place that needs a callback that does nothing.
 */
package onboarding.screens

object UnitLambda : () -> Unit {
    override fun invoke() {
    }
}
