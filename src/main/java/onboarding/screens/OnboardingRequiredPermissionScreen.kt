package onboarding.screens

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import com.ramcosta.composedestinations.navigation.navigate
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import app.ui.components.SloText
import destinations.OnboardingPagerScreenDestination as PermissionsGrantedDestination
import destinations.RequestReadMediaPermissionsDialogScreenDestination as ReadMediaPermissionDestination
import destinations.RequestRecordingPermissionsDialogScreenDestination as RecordingPermissionDestination
import app.slo.SloTextStyle
import app.slo.SloTheme
import common.ResourceIds

/**
 * Sends the user to the first permission screen whose permission is still missing and moves on
 * once the permission screens report a granted result.
 *
 * The read media permission is only requested below Android 10.
 *
 * @param navController The navigation controller used to control in-app navigation.
 * @param recordingPermissionResultRecipient Receives the result of the recording permission screen.
 * @param readMediaPermissionResultRecipient Receives the result of the read media permission screen.
 */
@Composable
internal fun OnboardingRequirePermissionScreen(
    navController: NavController,
    recordingPermissionResultRecipient: ResultRecipient<RecordingPermissionDestination, Boolean>,
    readMediaPermissionResultRecipient: ResultRecipient<ReadMediaPermissionDestination, Boolean>,
) {
    val context = LocalContext.current
    val colors = SloTheme.colors

    // Keyed on Unit, so the check and redirect run once when this screen enters composition, not
    // on every recomposition.
    LaunchedEffect(key1 = Unit) {
        val destination = when {
            !ResourceIds.hasRecordingPermission(context) -> RecordingPermissionDestination
            // Recording is checked first, so it always wins. Read media is needed only below
            // Android 10 (Q).
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !ResourceIds.hasReadMediaPermission(context) -> ReadMediaPermissionDestination
            else -> PermissionsGrantedDestination
        }
        navController.navigate(destination)
    }

    // Continue once the recording permission has been granted
    recordingPermissionResultRecipient.onNavResult { result ->
        if (result !is NavResult.Canceled) {
            // Only a Value of true continues. A Value of false leaves the user here with no
            // navigation.
            val wasSuccess = result is NavResult.Value && result.value

            if (wasSuccess) {
                // Below Android 10 the read media screen always follows, whatever that
                // permission's current state.
                val destination = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) ReadMediaPermissionDestination
                else PermissionsGrantedDestination
                navController.navigate(destination)
            }
        }
    }

    // Continue once the read media permission has been granted
    readMediaPermissionResultRecipient.onNavResult { result ->
        if (result !is NavResult.Canceled) {
            // A Value of false or any non-Value result other than Canceled leaves this screen in
            // place.
            val wasSuccess = result is NavResult.Value && result.value

            if (wasSuccess) {
                navController.navigate(PermissionsGrantedDestination)
            }
        }
    }

    // Shown while the redirect is pending or after a permission screen returns without a grant.
    Column(
        modifier = Modifier.fillMaxSize()
            .background(colors.background),
    ) {
        SloText(
            text = "Require permissions before proceeding...",
            modifier = Modifier.padding(SloTheme.dimensions.paddingMedium),
            style = SloTextStyle.H3,
        )
    }
}
