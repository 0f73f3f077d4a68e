/*
 * When disposed, drops the given controller's entry from the shared graph registry.
 */
package app.navigation

import f4.NavController
import j0.DisposableResult
import ve.NavGraphRegistry

class NavControllerDisposer(val navController: NavController) : DisposableResult {
    override fun dispose() {
        NavGraphRegistry.graphs.remove(navController)
    }
}
