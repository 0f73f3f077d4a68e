/*
 * Shows a card-style dialog that asks for the microphone (RECORD_AUDIO) permission and reports a
 * grant back to the caller through resultBackNavigator. Remembered state drives the dialog. A
 * NOT_AVAILABLE status from the RequestPermission callback sets shouldShowPermission, and a
 * LaunchedEffect keyed on that flag swaps the visible block from the request button to a hint that
 * links to the app's system settings page. The button only launches the system request; the screen
 * reacts to the outcome solely through that callback. Nothing here resets the flags, so once the
 * settings hint appears it stays for as long as the state is remembered.
 */
package onboarding.dialogs

import android.Manifest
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
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import app.ui.components.SloClickableText
import app.ui.components.SloText
import app.ui.components.SloButton
import jp.nornevik.slo.R
import kotlinx.coroutines.delay
import logging.Logger2
import com.ramcosta.composedestinations.result.ResultBackNavigator as ViewModelHolder
import app.media.PermissionStatus
import app.media.RequestPermission
import app.media.alphaKeyframes
import app.media.rotationKeyframes
import app.slo.LocalSloDimensions
import app.slo.SloTextStyle
import app.slo.SloTheme
import onboarding.dialogs.DialogColors as UiHelper

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun RequestRecordingPermissionsDialogScreen(
    resultBackNavigator: ViewModelHolder<Boolean>,
) {
    val context = LocalContext.current
    // Starts false and is only ever set to true, on a NOT_AVAILABLE status, so the effect below
    // runs at most twice: once on first composition and once after a refusal.
    var shouldShowPermission by remember { mutableStateOf(false) }
    // These two flags are kept apart from shouldShowPermission so the effect can hide the first
    // block and show the second with a pause between the two changes.
    var showFirstPermissionContent by remember { mutableStateOf(false) }
    var showSecondPermissionContent by remember { mutableStateOf(false) }
    // The RequestPermission callback and the request button both work on this same state object.
    val permissionState = rememberPermissionState(permission = Manifest.permission.RECORD_AUDIO)

    // Switch from the request content to the settings hint once a rationale is needed
    LaunchedEffect(shouldShowPermission) {
        // On first composition the flag is false, so the request button block becomes visible
        // right away.
        if (!shouldShowPermission) {
            showFirstPermissionContent = true;
        } else {
            showFirstPermissionContent = false;
            // The 500 ms pause lets the first block start its exit animation before the settings
            // hint enters, so the two don't animate at the same moment. If the effect is cancelled
            // during the delay, for example when the screen leaves composition, the hint is never
            // shown.
            delay(500)
            showSecondPermissionContent = true;
        }
    }

    // The callback is the only place that changes shouldShowPermission or closes the dialog. The
    // when below chooses the action by status, and any status other than the two handled ones
    // leaves the screen as it is.
    RequestPermission(permissionState) { permissionStatus ->
        Logger2.log("Permission denied: ${permissionStatus.name}")
        when (permissionStatus) {
            // RequestPermission reports a refusal as NOT_AVAILABLE (NOT_GRANTED is also the status
            // before the first request).
            PermissionStatus.NOT_AVAILABLE -> {
                shouldShowPermission = true
            }

            PermissionStatus.GRANTED -> {
                // A grant is reported back to the caller as true, closing the dialog. No false result is set anywhere
                // in this screen.
                resultBackNavigator.navigateBack(result = true, onlyIfResumed = true)
            }

            else -> {

            }
        }
    }

    // The clip comes before the background, so the surface colour is drawn inside the theme's
    // medium shape and takes its rounded corners.
    Box(
        modifier = Modifier
            .padding(LocalSloDimensions.current.paddingMedium)
            .clip(SloTheme.shapes.medium)
            .fillMaxWidth()
            .background(SloTheme.colors.surface),
        contentAlignment = Alignment.Center,
        propagateMinConstraints = false
    ) {
        Column(
            modifier = Modifier
                .padding(LocalSloDimensions.current.paddingLarge),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.microphone),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(LocalSloDimensions.current.paddingSmall)
                        .size(SloTheme.dimensions.iconLarge),
                    tint = SloTheme.colors.primary,
                )
                // weight(1f) gives the header text all the row width left after the icon, so a
                // long title wraps beside the icon instead of pushing it out.
                SloText(
                    modifier = Modifier
                        .weight(1f)
                        .padding(LocalSloDimensions.current.paddingSmall),
                    text = stringResource(R.string.text_header_dialog_mic_permission),
                    style = SloTextStyle.H4,
                    textAlign = TextAlign.Start,
                )
            }

            SloText(
                modifier = Modifier
                    .padding(bottom = LocalSloDimensions.current.paddingMedium),
                text = stringResource(R.string.text_sub_header_dialog_voice_recording_permission),
                color = UiHelper.loadFoundationGreyColor(),
                style = SloTextStyle.BODY1,
                textAlign = TextAlign.Start,
            )

            // This is the first block. Its button only starts the system request, and the result
            // is handled in the callback above, not here. It enters with alphaKeyframes and leaves
            // with rotationKeyframes.
            AnimatedVisibility(
                visible = showFirstPermissionContent,
                enter = alphaKeyframes, exit = rotationKeyframes,
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.End
                ) {
                    Spacer(modifier = Modifier.size(LocalSloDimensions.current.spacerLarge))
                    SloButton(
                        onClick = {
                            permissionState.launchPermissionRequest()
                        },
                        content = recordingButtonContent
                    )
                }
            }

            // This is the second block, shown only after a refusal, when the app's system settings
            // page is the remaining way to grant access.
            AnimatedVisibility(
                visible = showSecondPermissionContent,
                enter = alphaKeyframes, exit = rotationKeyframes,
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The row lays out text, an arrow icon and more text, centred as one line of
                    // instructions.
                    Row(
                        modifier = Modifier
                            .padding(bottom = SloTheme.dimensions.paddingMedium),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        SloText(
                            text = stringResource(R.string.text_dexcription_request_loaction_permission),
                            style = SloTextStyle.BODY2,
                            textAlign = TextAlign.Center,
                        )
                        Icon(
                            painter = painterResource(R.drawable.arrow_right_v2),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(horizontal = SloTheme.dimensions.paddingSmall)
                                .size(SloTheme.dimensions.iconXSmall),
                            tint = SloTheme.colors.secondary,
                        )
                        SloText(
                            text = stringResource(R.string.text_description2_request_location_permission),
                            style = SloTextStyle.BODY2,
                            textAlign = TextAlign.Center,
                        )
                    }
                    SloClickableText(
                        color = SloTheme.colors.accent,
                        text = stringResource(R.string.text_dialog_option_open_settings),
                        style = SloTextStyle.SUBTITLE1,
                        onClick = {
                            val intent =
                                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                    // The "package:" URI built from this app's package name makes
                                    // ACTION_APPLICATION_DETAILS_SETTINGS open this app's own
                                    // details page rather than a generic list.
                                    data = Uri.fromParts("package", context.packageName, null)
                                }
                            context.startActivity(intent)
                        }
                    )
                }
            }

        }
    }
}
