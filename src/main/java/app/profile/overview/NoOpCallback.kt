/*
 * Callback whose invoke does nothing, passed as the sheet's play/pause handler.
 */
package app.profile.overview

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
