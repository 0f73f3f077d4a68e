/*
 * Function object with an empty invoke, so calling it has no effect.
 */
package profile.secretaccess

object NoOpUnitAction : () -> Unit {

    override fun invoke() {
    }
}
