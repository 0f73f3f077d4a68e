/*
 * A () -> Unit whose invoke does nothing, so any call is ignored.
 */
package profile.secretaccess

object NoOpAction : () -> Unit {

    override fun invoke() {
    }
}
