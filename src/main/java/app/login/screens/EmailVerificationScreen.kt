/*
 * Shows the email awaiting verification and drives the verification flow through
 * EmailVerificationViewModel. Two view-model flows are collected as Compose state. The
 * verification result keys a LaunchedEffect that either starts the check and sends a link, or
 * calls onEmailVerified. reVerifyState shows a loading overlay whose callback goes to the login
 * route. A remembered local flag allows one tap of the resend button, and the back gesture
 * navigates to the create-account route instead of popping.
 */
package app.login.screens

import app.ui.components.SloButton
import app.ui.components.SloText
import app.ui.components.SloLoadingIndicator
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.activity.compose.BackHandler
import destinations.CreateAccountScreenDestination
import destinations.LoginScreenDestination
import app.ui.components.SloButton
import app.ui.components.SloText
import jp.nornevik.slo.R
import app.slo.SloTextStyle
import app.slo.SloTheme
import jp.nornevik.slo.modules.login.viewmodels.EmailVerificationViewModel

/**
 * A screen which shows the email that need to be verified
 * the user will use the link sent to verify that email
 * to be used in the app
 *
 * @param email The registered email used
 */
@Composable
fun EmailVerificationScreen(
    navController: NavController,
    emailVerificationViewModel: EmailVerificationViewModel = hiltViewModel(),
    email: String
) {

    // Collected with an initial false, so the first composition runs the unverified branch of the
    // effect below before the flow emits anything.
    val verificationResultState =
        emailVerificationViewModel.verificationResultState
            .collectAsState(initial = false)

    // No initial value is passed, so reVerifyState must be a StateFlow; its current value decides
    // whether the overlay at the end of the screen is shown.
    val showResendVerification =
        emailVerificationViewModel.reVerifyState.collectAsState()

    // Held only by remember, so once tapped the resend button stays disabled until this composable
    // leaves the composition; nothing here sets it back to false.
    val isEmailReVerificationClicked = remember { mutableStateOf(false) }

    val context = LocalContext.current

    // Replaces the default back behaviour: it navigates forward to the create-account route, and
    // launchSingleTop avoids stacking a second copy if that route is already on top.
    BackHandler {
        navController.navigate(CreateAccountScreenDestination.route) {
            launchSingleTop = true
        }
    }

    // WorkManager is not on the class path here: the view model runs the verification check
    // (EmailVerificationWorker's loop) itself and sets the verification state when it succeeds.

    // Continue once verified; otherwise start the verification check and send the link again
    LaunchedEffect(verificationResultState.value) {
        // Keyed on the result, so this reruns only when it flips. False starts the check and
        // sends a link; true finishes verification once.
        if (verificationResultState.value) {
            emailVerificationViewModel.onEmailVerified(email)
        } else {
            emailVerificationViewModel.checkEmailVerification()
            // Because the collected state starts as false, this send runs on every fresh entry to
            // the screen, separate from the manual resend button.
            emailVerificationViewModel.resendEmailVerificationLink(email = email)
        }
    }

    // Padding is applied before background, so the background colour covers only the area inside
    // the medium spacer margin.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(SloTheme.dimensions.spacerMedium)
            .background(SloTheme.colors.background)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SloText(
                text = stringResource(id = R.string.text_header_verify_email),
                style = SloTextStyle.H3,
                modifier = Modifier.padding(
                    horizontal = SloTheme.dimensions.spacerMedium,
                    vertical = SloTheme.dimensions.spacerLarge
                )
            )

            // The email is passed as a format argument, so this string resource needs a
            // placeholder for it.
            SloText(
                text = stringResource(id = R.string.text_subheader_verify_email, email),
                style = SloTextStyle.SUBTITLE1,
                modifier = Modifier.padding(
                    horizontal = SloTheme.dimensions.spacerMedium,
                    vertical = SloTheme.dimensions.spacerMedium
                )
            )

            SloText(
                text = stringResource(id = R.string.text_description_verify_email),
                style = SloTextStyle.BODY1,
                color = SloTheme.colors.textSecondary,
                modifier = Modifier.padding(
                    horizontal = SloTheme.dimensions.spacerMedium,
                    vertical = SloTheme.dimensions.spacerMedium
                )
            )

            // Sends another link, shows a short Toast naming the email, then sets the flag that
            // disables this button.
            SloButton(
                modifier = Modifier.padding(
                    horizontal = SloTheme.dimensions.spacerMedium,
                    vertical = SloTheme.dimensions.spacerMedium
                ),
                containerColor = SloTheme.colors.primary,
                enabled = isEmailReVerificationClicked.value.not(),
                onClick = {
                    emailVerificationViewModel.resendEmailVerificationLink(email = email)
                    Toast.makeText(
                        context,
                        context.getString(R.string.text_verify_email_resend_message, email),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    isEmailReVerificationClicked.value = true
                }
            ) {
                SloText(text = stringResource(id = R.string.text_button_verify_email_resend), style = SloTextStyle.BUTTON)
            }
        }
    }

    // The overlay's background is the theme background at 30% alpha, so the form stays visible
    // beneath the centred indicator.
    if (showResendVerification.value) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(SloTheme.colors.background.copy(alpha = 0.3f)),
            contentAlignment = Alignment.Center
        ) {
            SloLoadingIndicator(true, SloTheme.dimensions.iconStandard) {
                // Whenever the indicator invokes its trailing lambda, the screen moves to the
                // login route, again single-top.
                navController.navigate(LoginScreenDestination.route) {
                    launchSingleTop = true
                }
            }
        }
    }
}
