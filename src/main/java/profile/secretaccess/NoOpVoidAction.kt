/*
 * Callback that returns at once without doing anything when invoked.
 */
package profile.secretaccess

object NoOpVoidAction : () -> Unit {

    override fun invoke() {
    }
}
