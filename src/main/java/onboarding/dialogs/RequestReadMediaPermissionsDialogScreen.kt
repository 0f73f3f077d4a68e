/*
 * Shows a dialog that asks for the image-reading permission and returns true to the previous
 * screen once it is granted. On first composition it fires the system permission request, and
 * RequestPermission then reports the status through its callback. A status of NOT_AVAILABLE sets a
 * denied flag, and an effect keyed on that flag decides which of two animated footers is visible:
 * an Allow button that launches the request again, or a hint with a link that opens the app's
 * system settings page. The three remembered booleans are the only state shared between these
 * parts. The settings footer is made visible 500 ms after the Allow footer is told to hide, so its
 * enter animation starts only after the other has begun to exit.
 */
package onboarding.dialogs

import app.media.rotationKeyframes
import app.media.alphaKeyframes
import common.ResourceIds
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.ramcosta.composedestinations.result.ResultBackNavigator
import app.media.AnimationSpecs
import app.media.PermissionStatus
import app.media.RequestPermission
import app.ui.components.SloClickableText
import app.ui.components.SloText
import app.ui.components.SloButton
import jp.nornevik.slo.R
import kotlinx.coroutines.delay
import onboarding.dialogs.DialogLog.logMessage
import onboarding.dialogs.DialogColors.textSecondaryColor
import app.slo.SloTextStyle.BODY1
import app.slo.SloTextStyle.BODY2
import app.slo.SloTextStyle.H4
import app.slo.SloTextStyle.SUBTITLE1
import app.slo.SloTheme

/**
 * Dialog to request the permission needed to read stored images.
 *
 * @param resultBackNavigator Used to navigate back with a result once the permission is granted.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun RequestReadMediaPermissionsDialogScreen(
    resultBackNavigator: ResultBackNavigator<Boolean>,
) {
    // [1] [DEPENDENCIES AND STRINGS]

    val context = LocalContext.current

    // Set only by the permission callback, and only ever to true; it is the key of the effect that
    // switches between the two footers.
    val permissionDenied = remember { mutableStateOf(false) }
    // Visibility of the Allow footer; it starts false, so that footer animates in once the effect
    // first runs with permissionDenied still false.
    val showRequestContent = remember { mutableStateOf(false) }
    // Visibility of the settings footer; it starts false and is set to true only after the denied
    // delay, and nothing in this screen sets it back to false.
    val showSettingsContent = remember { mutableStateOf(false) }

    // Permission required to read stored images.
    val readPermission = ResourceIds.readMediaPermission

    // Holds the grant state for readPermission; the same state object is used by the automatic
    // request below, the Allow button and RequestPermission, which reads it to report status
    // changes.
    val permissionLauncher = rememberPermissionState(readPermission)

    // [2] [EFFECTS]

    // Trigger the permission request when the composable is launched.
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once when the dialog enters composition and not on
        // recompositions, so the system prompt appears without the user pressing Allow.
        permissionLauncher.launchPermissionRequest()
    }

    // Show the request content when the permission is not denied, otherwise show permission denied content.
    LaunchedEffect(permissionDenied.value) {
        // This effect also runs on first composition with false, and that first run is what makes
        // the Allow footer visible at all.
        if (!permissionDenied.value) {
            // Show request content when permission is not denied
            showRequestContent.value = true
        } else {
            // Clearing this flag first starts the Allow footer's exit animation before the delay
            // below.
            showRequestContent.value = false
            // Delay showing the settings content after a brief period to allow smooth transition
            delay(500L)
            // Because the flag only moves from false to true, the effect is not restarted during
            // the delay. The settings footer therefore begins its enter animation half a second
            // after the Allow footer began leaving.
            showSettingsContent.value = true
        }
    }

    // Request the permission and handle the result.
    RequestPermission(
        permissionsState = permissionLauncher,
    ) { status ->
        logMessage("Permission denied: ${status.name}")
        when (status) {
            // NOT_GRANTED is also the status before the first request, so only a refusal for good
            // (NOT_AVAILABLE) switches to the settings content.
            PermissionStatus.NOT_AVAILABLE,
            -> {
                // This is the only branch that changes the flag. Any status other than
                // NOT_AVAILABLE or GRANTED falls to the empty else branch and leaves the current
                // footer as it is.
                permissionDenied.value = true
            }

            PermissionStatus.GRANTED -> {
                // Sends true back to the caller through the result navigator; with onlyIfResumed
                // set, the navigation is ignored when the screen is not in the resumed lifecycle
                // state.
                resultBackNavigator.navigateBack(result = true, onlyIfResumed = true)
            }

            else -> {}
        }
    }

    // [3] [UI ELEMENT]

    Box(
        modifier =
            Modifier
                .padding(SloTheme.dimensions.paddingLarge)
                .clip(SloTheme.shapes.dialog)
                .fillMaxWidth()
                .wrapContentHeight()
                .background(SloTheme.colors.surface),
        contentAlignment = Alignment.Center,
    ) {
        // Stacks the header row, the description and both footers vertically; each footer occupies
        // space only while AnimatedVisibility shows it or is animating it.
        Column(
            modifier = Modifier.padding(SloTheme.dimensions.paddingMedium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon stays at the start while the title takes the remaining width through
            // weight(1f), so a long title wraps up to five lines instead of pushing the icon out
            // of the row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(R.drawable.baseline_image_24),
                    contentDescription = "",
                    modifier = Modifier.padding(SloTheme.dimensions.spacerSmall),
                    tint = SloTheme.colors.icon,
                )

                // Header label
                SloText(
                    modifier =
                        Modifier
                            .weight(1f)
                            .padding(SloTheme.dimensions.spacerSmall),
                    text = stringResource(R.string.text_header_dialog_permission),
                    style = H4,
                    maxLines = 5,
                )
            }

            // Description label
            SloText(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = SloTheme.dimensions.paddingLarge),
                text = stringResource(R.string.text_sub_header_dialog_read_media_permission),
                color = textSecondaryColor(),
                style = BODY1,
                maxLines = 5,
            )

            // Content shown while the permission is not denied
            AnimatedVisibility(
                visible = showRequestContent.value,
                enter = AnimationSpecs.alphaKeyframes,
                exit = AnimationSpecs.rotationKeyframes,
            ) {
                // Footer button
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End,
                ) {
                    // Separates the description from the Allow button, which this column aligns to
                    // its end edge.
                    Spacer(
                        modifier =
                            Modifier
                                .size(SloTheme.dimensions.spacerLarge),
                    )
                    // Request button
                    SloButton(
                        onClick = {
                            permissionLauncher.launchPermissionRequest() // Trigger the permission request
                        },
                        content = {
                            SloText(
                                text = stringResource(R.string.text_dialog_option_allow),
                                style = SUBTITLE1,
                            )
                        },
                    )
                }
            }

            // Content shown when permission is denied
            AnimatedVisibility(
                visible = showSettingsContent.value,
                enter = AnimationSpecs.alphaKeyframes,
                exit = AnimationSpecs.rotationKeyframes,
            ) {
                // Centers the hint row above the settings link, unlike the Allow footer, which
                // aligns its content to the end.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Description label
                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(bottom = SloTheme.dimensions.paddingLarge),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The hint is split across two texts with an arrow icon between them, all
                        // in one centered row; each text may wrap to at most three lines.
                        SloText(
                            text = stringResource(R.string.text_dexcription_request_loaction_permission),
                            color = textSecondaryColor(),
                            style = BODY2,
                            maxLines = 3,
                        )
                        // The arrow uses the same secondary colour as the two texts around it and
                        // gets horizontal padding only, so it sits evenly between them.
                        Icon(
                            painter = painterResource(R.drawable.arrow_right_v2),
                            contentDescription = "",
                            modifier =
                                Modifier
                                    .padding(
                                        horizontal = SloTheme.dimensions.spacerSmall,
                                    )
                                    .size(SloTheme.dimensions.iconSmall),
                            tint = textSecondaryColor(),
                        )
                        SloText(
                            text = stringResource(R.string.text_description2_request_location_permission),
                            color = textSecondaryColor(),
                            style = BODY2,
                            maxLines = 3,
                        )
                    }
                    // Tapping the link starts ACTION_APPLICATION_DETAILS_SETTINGS with a package
                    // URI built from this app's own package name. This opens the system settings
                    // page for this app, where the permission can be changed by hand.
                    SloClickableText(
                        color = SloTheme.colors.link,
                        text = stringResource(R.string.text_dialog_option_open_settings),
                        style = SUBTITLE1,
                        onClick = {
                            // Open the app's system settings page
                            context.startActivity(
                                Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", context.packageName, null),
                                ),
                            )
                        },
                    )
                }
            }
        }
    }
}
