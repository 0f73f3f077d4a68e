package app.login.screens

import androidx.navigation.NavController

/**
 * Wraps the target as a no-argument callback for a click handler.
 */
class CallbackAction(
    val target: NavController
) : () -> Unit{
    override fun invoke() {
        // Forwards the click to the captured target
        target.popBackStack()
    }
}
