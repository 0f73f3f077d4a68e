/*
 * Enrols a phone number as a second sign-in factor. The user picks a country on
 * CountrySelectionScreen and types a number, and the two are joined into the full number sent to
 * OtpActivity. An enrolment success loads the app state, and a successful load saves the enrolment
 * and then clears the back stack for home or onboarding. A re-authentication result opens
 * ReAuthenticateDialog, and dismissing it signs out and returns to login. The view model owns the
 * typed number, the loading flag and the app-state result, while the screen keeps the chosen
 * country and the dialog flag.
 */
package app.login.screens

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.auth.OtpActivityContract
import app.model.LoadResult
import app.otp.AuthEvent
import app.otp.OtpPayload
import app.otp2.ReAuthenticateDialog
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.InputField
import app.ui.components.SloButton
import app.ui.components.SloText
import app.ui.components.SloTextField
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import destinations.CountrySelectionScreenDestination
import destinations.HomeScreenDestination
import destinations.OnboardingRequirePermissionScreenDestination
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.Country
import jp.nornevik.slo.modules.login.viewmodels.PhoneVerificationViewModel

/**
 * Enrols a phone as second factor: the country (from CountrySelectionScreen) and the number give
 * the full number; OtpActivity sends the code and enrols it. After enrolment the app state is
 * loaded and the enrolment saved, then the user goes home, or through onboarding first. When
 * Firebase asks for a recent sign-in, ReAuthenticateDialog signs out and returns to login.
 */
@Composable
fun PhoneVerificationEnrollmentScreen(
    navController: NavController,
    resultRecipient: ResultRecipient<CountrySelectionScreenDestination, Country>,
    model: PhoneVerificationViewModel = hiltViewModel(),
) {
    // The number lives in the view model's MutableState; delegating to it makes every keystroke
    // write straight into the model's state.
    var phoneNumber by remember { model.phoneNumber }
    // Saveable, so the chosen country survives recreation; it stays null until a country comes
    // back, which keeps the verify button disabled.
    val country = rememberSaveable { mutableStateOf<Country?>(null) }
    // Plain remember: the re-authentication prompt is not restored after recreation.
    val showReAuthenticate = remember { mutableStateOf(false) }
    // Tied to this composition, so the sign-out collection is cancelled if the screen leaves
    // composition.
    val scope = rememberCoroutineScope()
    val isLoading by model.isLoading.collectAsState()
    val appStateResult by model.appStateResult.collectAsState()

    // Only a chosen value replaces the country; backing out of the list (a cancel result) keeps
    // the previous choice.
    resultRecipient.onNavResult { result ->
        if (result is NavResult.Value) country.value = result.value
    }

    // Only these two events are acted on; any other result leaves the screen unchanged so the user
    // can retry.
    val otpLauncher = rememberLauncherForActivityResult(OtpActivityContract()) { result ->
        when (result.state) {
            // Starts the load whose result reaches the LaunchedEffect below through
            // appStateResult.
            AuthEvent.MULTI_FACTOR_ENROLLMENT_SUCCESS -> model.loadAppState()
            AuthEvent.REAUTHENTICATION_REQUIRED -> showReAuthenticate.value = true
            else -> {}
        }
    }

    // Runs again on each new appStateResult; Loading and Failure results do nothing here.
    LaunchedEffect(appStateResult) {
        // Copied to a local so the `is` check can smart-cast; a delegated property cannot be
        // smart-cast.
        val result = appStateResult
        if (result is LoadResult.Success) {
            // If no country is held, a default-constructed Country supplies the dialing and
            // country codes.
            val selected = country.value ?: Country()
            // Saves the number without its dialing code, with the country parts kept separately;
            // navigation happens only in the completion callback.
            model.saveEnrollment(phoneNumber, selected.dialingCode, selected.countryCode, result.result) {
                // A user with onboard set goes home; otherwise onboarding starts at the permission
                // screen.
                val target = if (result.result.onboard) HomeScreenDestination else OnboardingRequirePermissionScreenDestination
                navController.navigate(target.route) {
                    // popUpTo(0) inclusive empties the whole back stack, so Back cannot return to
                    // enrolment.
                    popUpTo(0) { inclusive = true }
                }
            }
        }
    }

    Box(modifier = Modifier.fillMaxSize().background(SloTheme.colors.background)) {
        Column(
            modifier = Modifier.fillMaxSize().padding(SloTheme.dimensions.spacerMedium),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            SloText(text = stringResource(R.string.verify_phone_number), style = SloTextStyle.H3)
            Spacer(modifier = Modifier.height(SloTheme.dimensions.spacerLarge))
            // Tapping the country field opens the country list; the chosen country comes back here.
            SloTextField(
                modifier = Modifier.fillMaxWidth(),
                value = country.value?.let { "${it.flag} ${it.countryName} (${it.dialingCode})" } ?: "",
                onValueChange = {},
                label = PhoneVerificationComposables.countryFieldLambda,
                readOnly = true,
            )
            // Opens the country list, whose pick comes back through resultRecipient above.
            SloButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = { navController.navigate(CountrySelectionScreenDestination.route) },
            ) {
                SloText(text = stringResource(R.string.app_bar_title_country_code_selection), style = SloTextStyle.BUTTON)
            }
            Spacer(modifier = Modifier.height(SloTheme.dimensions.spacerMedium))
            SloTextField(
                modifier = Modifier.fillMaxWidth(),
                value = phoneNumber,
                onValueChange = { phoneNumber = it },
                label = PhoneVerificationComposables.phoneNumberFieldLambda,
                fieldType = InputField.Phone,
                singleLine = true,
            )
            Spacer(modifier = Modifier.height(SloTheme.dimensions.spacerLarge))
            // Enabled only with a country, a non-empty number and no load running; the dialing
            // code is prefixed, so "+81" and "9012345678" send "+819012345678".
            SloButton(
                modifier = Modifier.fillMaxWidth().height(SloTheme.dimensions.buttonHeight),
                enabled = country.value != null && phoneNumber.isNotEmpty() && !isLoading,
                onClick = {
                    otpLauncher.launch(
                        OtpPayload(
                            phoneNumber = "${country.value?.dialingCode.orEmpty()}$phoneNumber",
                            isMultiFactorEnrollment = true,
                        )
                    )
                },
                content = PhoneVerificationComposables.verifyPhoneButtonLambda,
            )
        }
    }
    // Drawn after the main Box, so the spinner sits on top of the form while loading.
    if (isLoading) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = SloTheme.colors.indicator)
        }
    }
    // Dismissal hides the dialog first, then starts sign-out and the return to login in the
    // screen's scope.
    if (showReAuthenticate.value) {
        ReAuthenticateDialog(onDismiss = {
            showReAuthenticate.value = false
            // Signs out, then returns to the login screen.
            scope.launch { PhoneVerificationCollectJob(model, navController).collect() }
        })
    }
}
