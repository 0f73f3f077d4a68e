/*
 * Registers the onboarding permission screen as a destination with no arguments. Its content wires
 * two result recipients into OnboardingRequirePermissionScreen, so that Boolean results returned
 * by the recording and read-media permission dialog destinations reach this screen.
 */
package destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import navigation.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.DestinationStyle
import onboarding.screens.OnboardingRequirePermissionScreen
import styles.DefaultScreenStyle

object OnboardingRequirePermissionScreenDestination: UnitRoute {

    override val baseRoute = "onboarding_require_permission_screen"

    override val route = baseRoute

    override val style: DestinationStyle = DefaultScreenStyle

    @Composable
    override fun DestinationScope<Unit>.Content() {
        
        val navController = this.navController

        // The type arguments choose which destination's result is received and what type it has.
        // They must therefore match the dialog destination and the Boolean it returns.
        val requireRecordingPermission =
            resultRecipient<RequestRecordingPermissionsDialogScreenDestination, Boolean>()
        val requireReadMediaPermission =
            resultRecipient<RequestReadMediaPermissionsDialogScreenDestination, Boolean>()

        OnboardingRequirePermissionScreen(
            navController = navController,
            recordingPermissionResultRecipient = requireRecordingPermission,
            readMediaPermissionResultRecipient = requireReadMediaPermission
        )
    }
}
