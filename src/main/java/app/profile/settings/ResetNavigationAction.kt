/*
 * Each invocation navigates the held NavController to GetPremiumScreenDestination, using the
 * destination-based navigate extension.
 */
package app.profile.settings

import androidx.navigation.NavController
import com.ramcosta.composedestinations.navigation.navigate
import destinations.GetPremiumScreenDestination

internal class ResetNavigationAction(
    private val navigator: NavController
) : () -> Unit {
    override fun invoke() {
        navigator.navigate(GetPremiumScreenDestination)
    }
}
