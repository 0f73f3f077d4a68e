/*
 * A click handler object that, when called as a plain function, passes the held NavController and
 * the privacy settings destination to NavigationHelper.navigate.
 */
package app.profile.settings

import com.ramcosta.composedestinations.navigation.navigate
import androidx.navigation.NavController
import destinations.PrivacySettingScreenDestination

class PrivacyClickAction(
    private val navigator: NavController
) : () -> Unit {
    override fun invoke() {
        NavigationHelper.navigate(
            navigator = navigator,
            destination = PrivacySettingScreenDestination
        )
    }
}
