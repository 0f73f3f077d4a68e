/*
 * Composes Accompanist's gate for several permissions and turns the branch that gets composed into
 * a PermissionStatus for the callback.
 */
package app.media

import androidx.compose.runtime.Composable
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionsRequired

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun RequestPermissions(
    multiplePermissionState: MultiplePermissionsState,
    callback: (PermissionStatus) -> Unit
) {
    // Slots are positional: not-granted, not-available, then all-granted content. The callback can
    // fire again on recomposition.
    PermissionsRequired(
        multiplePermissionState,
        { callback(PermissionStatus.NOT_GRANTED) },
        { callback(PermissionStatus.NOT_AVAILABLE) },
        { callback(PermissionStatus.GRANTED) }
    )
}
