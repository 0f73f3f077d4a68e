/*
 * Wraps a NavController as a no-argument function that pops the current back-stack entry when
 * invoked.
 */
package app.login.screens

import androidx.navigation.NavController

internal class NavigateBackAction(
    private val controller: NavController,
) : () -> Unit {
    override fun invoke() {
        controller.popBackStack()
    }
}
