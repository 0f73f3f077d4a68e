package app.login.screens

import f4.k_2

/**
 * Wraps the target as a no-argument callback for a click handler.
 */
class CallbackAction(
    val target: k_2
) : () -> Unit{
    override fun invoke() {
        // Forwards the click to the captured target
        target.n()
    }
}
