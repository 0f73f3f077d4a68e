/*
 * Draws the login form and reacts to each sign-in outcome by watching flows exposed by
 * LoginViewModel. Email sign-in goes through model.signIn, while Google sign-in and second-factor
 * entry run through activity result launchers; their outcomes come back as state that keyed
 * LaunchedEffect blocks act on. Every successful path calls model.loadAppState, and a Success
 * result is passed to model.onAppState before the screen moves to home or onboarding and removes
 * itself from the back stack. A dev auth mode flag skips email verification and phone enrollment
 * and blocks Google sign-in.
 */
package app.login.screens

import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.auth.OtpActivityContract
import logging.Logger
import app.media.PermissionStatus
import app.media.RequestPermission
import notifications.enableAllNotifications
import app.otp.AuthEvent
import app.otp.OtpPayload
import app.otp.OtpResult
import login.GoogleSignInResultContract
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.InputField
import app.ui.components.SloClickableText
import app.ui.components.SloText
import app.ui.components.SloButton
import app.ui.components.SloTextField
import common.ResourceIds.showToast
import auth.AuthState
import auth.result.AuthErrorType
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.ramcosta.composedestinations.navigation.navigate
import destinations.CreateAccountScreenDestination
import destinations.EmailVerificationScreenDestination
import destinations.ErrorDialogScreenDestination
import destinations.HomeScreenDestination
import destinations.LoginScreenDestination
import destinations.NotificationDialogDestination
import destinations.OnboardingRequirePermissionScreenDestination
import destinations.PhoneVerificationEnrollmentScreenDestination
import destinations.ResetPasswordScreenDestination
import devauth.DevAuthSwitch
import jp.nornevik.slo.R
import app.model.LoadResult
import jp.nornevik.slo.modules.login.viewmodels.LoginViewModel
import java.util.regex.Pattern

/**
 * The email and password variables are delegated to the view model's own state holders through
 * remember, so typing writes into the model rather than into state owned by this composable.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun LoginScreen(navController: NavController, model: LoginViewModel = hiltViewModel()) {
    // Local UI variables
    var email_var: String by remember { model.email };
    var password_var: String by remember { model.password };
    // Starts false, so the login button stays disabled until the validation effect has accepted a
    // non-empty address.
    var emailFormatValid_var: Boolean by remember { mutableStateOf(false) };
    var passwordVisible_var: Boolean by remember { mutableStateOf(false) };

    // Collect state variables
    val isLoading by model.isLoading.collectAsState();
    // The permission state is created on every API level, but the startup effect only requests it
    // on API 33 and above.
    val notificationPermissionState = rememberPermissionState("android.permission.POST_NOTIFICATIONS");
    val isSignedIn by model.isSignInSuccess.collectAsState();
    val secondFactorRequired by model.requireSecondFactor.collectAsState();
    val needsEmailVerification by model.requireEmailVerification.collectAsState();
    val needsPhoneEnrollment by model.requireSecondFactorEnrollment.collectAsState();
    val signInErrorType by model.isSignInFailed.collectAsState();
    val context = LocalContext.current;
    val appStateResult by model.appStateResult.collectAsState();
    // Reads as false until the flow first emits, so the first frames use the normal sign-in paths.
    val devAuthMode by model.isDevAuthEnabled.collectAsState(initial = false);

    // Register ActivityResultLaunchers
    val otpLauncher = rememberLauncherForActivityResult(contract = OtpActivityContract()) { otpResult_var: OtpResult ->
        if (otpResult_var.state == AuthEvent.SECOND_FACTOR_SIGN_IN_SUCCESS) {
            // Only a successful second-factor sign-in moves on; any other OTP result leaves the
            // user on this form with nothing else done.
            model.loadAppState();
        };
    };

    // Handles the Google flow's result: new users are sent to account creation, existing users
    // load app state, accounts with a second factor go to OTP entry, and anything else is only
    // logged.
    val googleSignInLauncher = rememberLauncherForActivityResult(contract = GoogleSignInResultContract()) { resultAuthState: AuthState ->
        if (resultAuthState is AuthState.Success) {
            // A missing authResult or additionalUserInfo counts as an existing user.
            val isNewUser_var = resultAuthState.authResult?.additionalUserInfo?.isNewUser ?: false;
            if (isNewUser_var) {
                val email_var = resultAuthState.authResult?.user?.email ?: "";
                // Navigation is passed as a callback, so the create-account screen opens only when
                // the model invokes it after handling the email.
                model.onEmailVerification(email_var) { navController.navigate(CreateAccountScreenDestination) };
            } else {
                // An existing user goes where the app state says, as after an email sign-in.
                model.loadAppState();
            };
        } else {
            if (resultAuthState is AuthState.RequireSecondFactor) {
                // A Google account with a second factor reuses the same OTP launcher as email
                // sign-in, so both paths finish in the same result handler.
                otpLauncher.launch(OtpPayload(multiFactorResolver = resultAuthState.resolver));
            } else {
                Logger.log("SloLogin: googleSignInLauncher: Failed");
            };
        };
    };

    // Notifications are enabled only for GRANTED; any other status leaves them as they are.
    RequestPermission(notificationPermissionState) { status ->
        if (status == PermissionStatus.GRANTED) {
            enableAllNotifications();
        };
    };

    // LaunchStates

    // Email validation
    LaunchedEffect(email_var) {
        if (email_var.length > 0) {
            emailFormatValid_var = Pattern.compile("^[\\w.-]+@[\\w.-]+\\.[a-zA-Z]{2,}\$").matcher(email_var).matches();
        };
    };

    LaunchedEffect(Unit) {
        // From API 33, posting notifications needs a runtime permission, so the request is made
        // here and its answer arrives in the RequestPermission callback.
        if (Build.VERSION.SDK_INT >= 33) {
            notificationPermissionState.launchPermissionRequest();
        } else {
            if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                enableAllNotifications();
            } else {
                // Below API 33 there is no runtime permission, so notifications turned off in
                // system settings lead to a dialog instead.
                navController.navigate(NotificationDialogDestination);
            };
        };
    };

    // A keyed effect runs on first composition and again whenever the key changes, so the guard
    // skips the initial false and a repeated true does not restart it.
    LaunchedEffect(isSignedIn) {
        if (isSignedIn) {
            model.loadAppState();
        };
    };

    LaunchedEffect(needsEmailVerification) {
        if (needsEmailVerification) {
            // In dev auth mode the verification screen is skipped and app state is loaded
            // directly; the same holds for phone enrollment below.
            if (devAuthMode) {
                model.loadAppState();
            } else {
                navController.navigate(EmailVerificationScreenDestination(EmailVerificationScreenDestination.NavArgs(email_var)));
            };
        };
    };

    LaunchedEffect(needsPhoneEnrollment) {
        if (needsPhoneEnrollment) {
            if (devAuthMode) {
                model.loadAppState();
            } else {
                navController.navigate(PhoneVerificationEnrollmentScreenDestination);
            };
        };
    };

    LaunchedEffect(secondFactorRequired) {
        // A null value or a null resolver means no second factor is pending, so nothing is
        // launched.
        val resolver_var = secondFactorRequired?.resolver;
        if (resolver_var != null) {
            otpLauncher.launch(OtpPayload(multiFactorResolver = resolver_var));
        };
    };

    LaunchedEffect(signInErrorType) {
        // The enum position picks the title and message resources: 1 for a general failure, 2 for
        // an invalid password, 3 for a missing email account; any other position gives an empty
        // pair.
        val (title, message) = when (signInErrorType.ordinal) {
            1 -> Pair(
                context.getString(R.string.text_sign_in_account_failed_title),
                context.getString(R.string.text_sign_in_account_failed_message)
            );
            2 -> Pair(
                context.getString(R.string.text_sign_in_account_failed_invalid_pw_title),
                context.getString(R.string.text_sign_in_account_failed_invalid_pw_message)
            );
            3 -> Pair(
                context.getString(R.string.text_sign_in_account_failed_no_email_account_title),
                context.getString(R.string.text_sign_in_account_failed_no_email_account_message)
            );
            else -> Pair("", "");
        };
        // Checked after building the pair so that NONE, the idle state, never opens the error
        // dialog.
        if (signInErrorType != AuthErrorType.NONE) {
            navController.navigate(ErrorDialogScreenDestination(ErrorDialogScreenDestination.NavArgs(title, message)));
        };
    };

    LaunchedEffect(appStateResult) {
        when (appStateResult) {
            is LoadResult.Success -> {
                // The explicit cast is needed because smart casts do not apply to delegated
                // properties such as appStateResult.
                val appState = (appStateResult as LoadResult.Success).result;
                // Navigation runs inside the callback, so it happens only if onAppState invokes it
                // after handling the loaded state.
                model.onAppState(appState) {
                    // Onboarded users go home, the others through onboarding first
                    if (appState.onboard) {
                        // popUpTo with inclusive set removes the login destination as well, so
                        // pressing back from home does not return here; onboarding below does the
                        // same.
                        navController.navigate(HomeScreenDestination) {
                            popUpTo(LoginScreenDestination.route) { inclusive = true };
                        };
                    } else {
                        navController.navigate(OnboardingRequirePermissionScreenDestination) {
                            popUpTo(LoginScreenDestination.route) { inclusive = true };
                        };
                    };
                };
            };
            else -> {};
        };
    };

    Box(
        modifier = Modifier.fillMaxSize().padding(SloTheme.dimensions.paddingMedium).background(SloTheme.colors.background)
    ) {
        // SpaceAround spreads the logo row, the form, the Google button, the create-account row
        // and the dev switch evenly over the height.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.slo_icon),
                    contentDescription = "",
                    modifier = Modifier.size(SloTheme.dimensions.iconXXLarge)
                );
                SloText(
                    Modifier.padding(vertical = SloTheme.dimensions.paddingMedium),
                    stringResource(R.string.app_name),
                    SloTheme.colors.textPrimary,
                    SloTextStyle.DISPLAY
                );
            };
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Column(
                    modifier = Modifier.padding(vertical = SloTheme.dimensions.paddingMedium),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    SloTextField(
                        Modifier,
                        SloTextStyle.H4,
                        TextAlign.Start,
                        email_var,
                        { email_var = it },
                        { Text(text = stringResource(R.string.text_email)) },
                        fieldType = InputField.Email
                    );
                    Spacer(modifier = Modifier.size(SloTheme.dimensions.spacerMedium));
                    SloTextField(
                        Modifier.fillMaxWidth(),
                        SloTextStyle.H4,
                        TextAlign.Start,
                        password_var,
                        { password_var = it },
                        passwordVisible = passwordVisible_var,
                        onPasswordVisibilityChange = { passwordVisible_var = !passwordVisible_var }
                    );
                };
                Spacer(modifier = Modifier.size(SloTheme.dimensions.spacerMedium));
                SloButton(
                    modifier = Modifier.fillMaxWidth().height(SloTheme.dimensions.buttonHeight),
                    enabled = (email_var.isNotEmpty()) && (password_var.isNotEmpty()) && emailFormatValid_var && !isLoading,
                    onClick = { model.signIn(email_var, password_var); }
                ) {
                    Text(text = stringResource(R.string.text_button_login));
                };
                Row(
                    modifier = Modifier.fillMaxWidth().padding(SloTheme.dimensions.paddingSmall),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SloText(
                        Modifier.padding(end = SloTheme.dimensions.paddingXSmall),
                        stringResource(R.string.text_forgot_password),
                        SloTheme.colors.textSecondary,
                        SloTextStyle.SUBTITLE2
                    );
                    SloClickableText(
                        color = SloTheme.colors.link,
                        text = stringResource(R.string.text_button_password_reset),
                        style = SloTextStyle.SUBTITLE2,
                        textAlign = TextAlign.Start,
                        onClick = { navController.navigate(ResetPasswordScreenDestination) }
                    );
                };
            };
            // Unlike email login, this needs no form input and is only held back while loading.
            SloButton(
                modifier = Modifier.fillMaxWidth().height(SloTheme.dimensions.buttonHeight),
                containerColor = SloTheme.colors.googleButton,
                enabled = !isLoading,
                onClick = {
                    if (devAuthMode) {
                        // Dev auth mode has no Google path, so the launcher is never started and
                        // only a toast appears.
                        showToast(context, "Google Sign in not avalilable in Dev Auth Mode");
                    } else {
                        googleSignInLauncher.launch("");
                    };
                }
            ) {
                Text(text = stringResource(R.string.text_button_google_sign_in));
            };
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                SloText(
                    Modifier.padding(end = SloTheme.dimensions.paddingXSmall),
                    stringResource(R.string.text_do_not_have_account),
                    SloTheme.colors.textSecondary,
                    SloTextStyle.SUBTITLE2,
                    TextAlign.Start
                );
                SloClickableText(
                    color = SloTheme.colors.link,
                    text = stringResource(R.string.text_button_create_account),
                    style = SloTextStyle.SUBTITLE2,
                    textAlign = TextAlign.Start,
                    onClick = { navController.navigate(CreateAccountScreenDestination) }
                );
            };
            // The new value is derived by negating the collected flag instead of using the
            // switch's own argument.
            DevAuthSwitch(
                modifier = Modifier,
                checked = devAuthMode,
                onCheckedChange = { model.setIsDevAuthEnabled(!devAuthMode) }
            );
        };
    };
    // Shown while a request runs; both sign-in buttons are disabled for the same period.
    if (isLoading) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = SloTheme.colors.indicator);
        };
    };
}
