/*
 * Declares an argument-free dialog destination for RequestRecordingPermissionsDialogScreen. Its
 * content gets a Boolean holder from resolve with the scope's owner() and navigator(), then gives
 * that holder to the screen as its sole parameter.
 */
package destinations

import androidx.compose.runtime.Composable
import app.inject2.DialogScope
import navigation.DestinationScope
import onboarding.dialogs.RequestPermissionsDialogStyle
import onboarding.dialogs.RequestRecordingPermissionsDialogScreen

object RequestRecordingPermissionsDialogScreenDestination : UnitRoute {
    override val baseRoute = "request_recording_permissions_dialog_screen"
    override val route = baseRoute
    override val style = RequestPermissionsDialogStyle

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val holder = resolve<Boolean>(
            owner(),
            navigator()
        )
        RequestRecordingPermissionsDialogScreen(holder)
    }
}
