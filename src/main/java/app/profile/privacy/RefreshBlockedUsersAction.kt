/*
 * Zero-argument callback that only calls navigateUp on the given navController.
 */
package app.profile.privacy

import androidx.navigation.NavController

internal class `RefreshBlockedUsersAction`(
   private val `$navController`: NavController,
) : () -> Unit {
    override fun invoke() {
        `$navController`.navigateUp()
    }
}
