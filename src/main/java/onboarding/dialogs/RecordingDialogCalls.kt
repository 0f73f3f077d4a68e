package onboarding.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import app.media.PermissionStatus
import app.slo.SloTheme
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.ramcosta.composedestinations.result.ResultBackNavigator

/** The OK button's label, as the recording dialog names it. */
val recordingButtonContent: @Composable RowScope.() -> Unit = RecordingButtonLambda

/** The grey of the dialogs' sub-headers. */
object DialogColors {
    @Composable
    fun loadFoundationGreyColor(): Color = SloTheme.colors.textSecondary

    @Composable
    fun textSecondaryColor(): Color = SloTheme.colors.textSecondary
}

/** The dialogs' log line. */
object DialogLog {
    fun logMessage(message: String) = timber.log.Timber.d(message)
}

/** The granted result handed back (the dialog closes), as the read-media dialog names it. */
fun ResultBackNavigator<Boolean>.a(granted: Boolean) = navigateBack(result = granted)

/**
 * Reports the permission's status when it changes: GRANTED; SHOULD_SHOW_RATIONALE once the user
 * refused a request; NOT_GRANTED when a request was refused for good.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun RequestPermissionStatus(permissionState: PermissionState, callback: (PermissionStatus) -> Unit) {
    LaunchedEffect(permissionState.hasPermission, permissionState.shouldShowRationale, permissionState.permissionRequested) {
        when {
            permissionState.hasPermission -> callback(PermissionStatus.GRANTED)
            permissionState.shouldShowRationale -> callback(PermissionStatus.SHOULD_SHOW_RATIONALE)
            permissionState.permissionRequested -> callback(PermissionStatus.NOT_GRANTED)
        }
    }
}
