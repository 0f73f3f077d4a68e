/*
 * A callable action that, when invoked, calls n() on the held NavController.
 */
package post.components

import androidx.navigation.NavController

class ReleaseAction(
    private val handle: NavController
) : () -> Unit {

    override fun invoke() {
        handle.n()
    }
}
