package app.media

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState

/**
 * Reports the permission's status each time it changes: GRANTED, or NOT_GRANTED once it was asked
 * for and refused.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PermissionStatusListener(permissionState: PermissionState, onStatus: (PermissionStatus) -> Unit) {
    LaunchedEffect(permissionState.hasPermission, permissionState.permissionRequested) {
        when {
            permissionState.hasPermission -> onStatus(PermissionStatus.GRANTED)
            permissionState.permissionRequested -> onStatus(PermissionStatus.NOT_GRANTED)
        }
    }
}
