package app.login.screens

import f4.k_2

/**
 * Calls n() on navController so it can serve as onBack.
 */
class NavigateUpLambda(private val navController: k_2) : () -> Unit {
    override fun invoke() {
        navController.n()
    }
}
