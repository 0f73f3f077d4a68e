/*
 * Composes Accompanist's single-permission gate and reports the branch that gets composed through
 * the callback as a PermissionStatus.
 */
package app.media

import androidx.compose.runtime.Composable
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionRequired
import com.google.accompanist.permissions.PermissionState

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun RequestPermission(
    permissionsState: PermissionState,
    callback: (PermissionStatus) -> Unit
) {
    // Slots are positional: not-granted, not-available, then granted content. The callback runs
    // each time that branch composes.
    PermissionRequired(
        permissionsState,
        { callback(PermissionStatus.NOT_GRANTED) },
        { callback(PermissionStatus.NOT_AVAILABLE) },
        { callback(PermissionStatus.GRANTED) }
    )
}
