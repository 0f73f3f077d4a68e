/*
 * Runs the sign-up screen, which creates an account with an email and password or through Google
 * sign-in, with an extra one-time-code step when a second factor is required. Fields and flags
 * come from CreateAccountViewModel, and LaunchedEffect blocks react to their changes. After an
 * email sign-up succeeds, the screen goes to email verification or, with the dev-auth switch on,
 * back. After a Google sign-in, a new user's email is saved before onboarding. For a returning
 * user, or once a uid is saved, the app state is loaded and decides between home and onboarding.
 */
package app.login.screens

import analytics.AnalyticsProvider
import androidx.activity.compose.rememberLauncherForActivityResult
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
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.auth.OtpActivityContract
import app.otp.OtpPayload
import app.otp.AuthEvent
import auth.result.AuthError
import com.ramcosta.composedestinations.navigation.navigate
import app.ui.components.SloButton
import app.ui.components.SloClickableText
import app.ui.components.SloScaffold
import app.ui.components.SloText
import app.ui.components.SloTextField
import app.ui.components.InputField
import app.ui.components.TopBar
import destinations.EmailVerificationScreenDestination
import destinations.ErrorDialogScreenDestination
import destinations.HomeScreenDestination
import destinations.OnboardingRequirePermissionScreenDestination
import destinations.UnitRoute
import destinations.LoginScreenDestination
import common.screenBackground
import devauth.DevAuthSwitch
import login.GoogleSignInResultContract
import jp.nornevik.slo.R
import app.model.LoadResult
import jp.nornevik.slo.modules.login.viewmodels.CreateAccountViewModel
import kotlinx.coroutines.launch
import logging.Logger2
import auth.AuthState
import textfields.PasswordTextField
import app.slo.SloTheme
import app.slo.SloTextStyle
import java.util.regex.Pattern

@Composable
fun CreateAccountScreen(
    navController: NavController,
    model: CreateAccountViewModel = hiltViewModel<CreateAccountViewModel>()
) {

    val isLoading by model.isLoading.collectAsState()
    // remember keeps the first object that model.email returns, and email reads and writes go
    // through it. Typing in the field therefore updates the model's own state and not a local
    // copy.
    var email by remember { model.email }
    var password by remember { model.password }
    var isEmailValid by remember { mutableStateOf(true) }
    var isPasswordVisible by remember { mutableStateOf(false) }
    val isUidSaved by model.isUidSaved.collectAsState()
    val signUpError by model.signUpError.collectAsState()
    val isSignUpSuccess by model.isSignUpSuccess.collectAsState()
    // This is the same SnapshotStateList as model.passwordRules, so the clear and add calls in the
    // password effect cause recomposition wherever this list is read.
    val passwordRuleErrors = remember { model.passwordRules }

    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    // Until the flow emits, dev auth counts as off, so the full password rule set applies at
    // first.
    val isDevAuthEnabled by model.getIsDevAuthEnabledUseCase()
        .collectAsState(initial = false)
    val analytics = AnalyticsProvider.analytics.current
    val appState by model.appStateResult.collectAsState()

    // Only SECOND_FACTOR_SIGN_IN_SUCCESS is acted on. Any other OTP result is ignored, and the
    // user stays on this screen.
    val otpLauncher =
        rememberLauncherForActivityResult(OtpActivityContract()) { result ->
            when (result.state) {
                AuthEvent.SECOND_FACTOR_SIGN_IN_SUCCESS -> model.onOtpVerified()

                else -> {}
            }
        }

    val googleSignInLauncher =
        rememberLauncherForActivityResult(GoogleSignInResultContract()) { result ->
            when (result) {
                is AuthState.Success -> {
                    val authResult = result.authResult
                    // A missing auth result or missing additional user info counts as not new, so
                    // that sign-in takes the existing-user path.
                    val isNewUser = authResult?.additionalUserInfo?.isNewUser ?: false
                    if (isNewUser) {
                        // A null user or email is saved as an empty string. Navigation to
                        // onboarding happens only in the callback passed to saveEmail.
                        val userEmail = authResult?.user?.email ?: ""
                        model.saveEmail(userEmail) {
                            navController.navigate(OnboardingRequirePermissionScreenDestination)
                        }
                    } else {
                        // An existing user goes where the app state says, as after an email sign-in.
                        model.loadAppState()
                    }
                }

                is AuthState.RequireSecondFactor -> {
                    // The resolver from the first factor is passed to the OTP activity, whose
                    // result returns to otpLauncher above.
                    otpLauncher.launch(
                        OtpPayload(
                            multiFactorResolver = result.resolver
                        )
                    )
                }

                else -> {
                    // A failure or any other state is only logged. No dialog is shown, and the
                    // screen is not changed.
                    Logger2.log("SloLogin: googleSignInLauncher: Failed")
                }
            }
        }

    // The effect is keyed on the flag, so it runs again only when the flag changes. Navigation
    // happens only on the change to true. With dev auth on, the screen is popped instead of going
    // to verification, which receives the email typed here.
    LaunchedEffect(key1 = isSignUpSuccess) {
        if (isSignUpSuccess) {
            if (isDevAuthEnabled) {
                navController.popBackStack()
            } else {
                navController.navigate(EmailVerificationScreenDestination(EmailVerificationScreenDestination.NavArgs(email)))
            }
        }
    }

    // load the app state once the account uid has been stored
    LaunchedEffect(key1 = isUidSaved) {
        if (isUidSaved) {
            // The launch runs in the composition's scope and not in this effect's own coroutine,
            // so a later change of isUidSaved does not cancel a load that has already started.
            coroutineScope.launch {
                model.loadAppState()
            }
        }
    }

    // observe sign up failure events
    LaunchedEffect(key1 = signUpError) {
        // Any other value, including NONE, yields empty strings. The check below stops NONE from
        // opening the dialog.
        val (title, msg) = when (signUpError) {
            AuthError.SIGN_UP_FAILED -> Pair(
                context.getString(R.string.text_sign_up_account_failed_title),
                context.getString(R.string.text_sign_up_account_failed_message)
            )
            AuthError.EMAIL_IN_USE -> Pair(
                context.getString(R.string.text_sign_up_account_failed_email_in_use_title),
                context.getString(R.string.text_sign_up_account_failed_email_in_use_message)
            )
            else -> Pair("", "")
        }
        if (signUpError != AuthError.NONE) {
            navController.navigate(ErrorDialogScreenDestination(ErrorDialogScreenDestination.NavArgs(title, msg)))
        }
        // The error is reset after each handling, so the same error can be reported again later.
        // The reset re-runs this effect with NONE, which does nothing.
        model.signUpError.value = AuthError.NONE
    }

    /**
     * Check if email entered is valid
     */
    LaunchedEffect(key1 = email) {
        // An empty email is not checked, so isEmailValid keeps its last value. The sign-up button
        // still stays disabled because it also needs a non-empty email.
        if (email.isNotEmpty()) {
            isEmailValid =
                Pattern.compile("^[\\w.-]+@[\\w.-]+\\.[a-zA-Z]{2,}\$").matcher(email)
                    .matches()
            if(isEmailValid) {
                analytics.logEvent("event_sign_up_valid_email_entered")
            }
        }
    }
    /**
     * Check if password entered is valid
     */
    LaunchedEffect(key1 = password, key2 = isDevAuthEnabled) {
        // The rules are rebuilt from scratch on each change of the password or of the dev-auth
        // flag. An emptied password leaves the previous list in place, but the error display and
        // the button both also need a non-empty password.
        if (password.isNotEmpty()) {
            // Only the length is logged, never the password text.
            Logger2.log("password length: ${password.length}")
            model.passwordRules.clear()
            // Dev auth checks only the length, 6 to 15 characters inclusive.
            if (isDevAuthEnabled) {
                if (password.length < 6) model.passwordRules.add(CreateAccountViewModel.PasswordRule.MIN_LENGTH)
                if (password.length > 15) model.passwordRules.add(CreateAccountViewModel.PasswordRule.MAX_LENGTH)
            } else {
                // Regex.matches needs the whole string to match, so each check wraps its character
                // class in .* to mean "contains at least one". For example, "password" fails
                // DIGIT, UPPER_CASE and SPECIAL_CHAR, while "Passw0rd!" adds no rule.
                if (!Regex(".*\\d+.*").matches(password)) model.passwordRules.add(CreateAccountViewModel.PasswordRule.DIGIT)
                if (!Regex(".*[a-z]+.*").matches(password)) model.passwordRules.add(CreateAccountViewModel.PasswordRule.LOWER_CASE)
                if (!Regex(".*[A-Z]+.*").matches(password)) model.passwordRules.add(CreateAccountViewModel.PasswordRule.UPPER_CASE)
                // Only the characters ! @ # $ % ^ & + = count as special. Other punctuation, such
                // as "?" or "*", does not satisfy this rule.
                if (!Regex(".*[!@#$%^&+=]+.*").matches(password)) model.passwordRules.add(CreateAccountViewModel.PasswordRule.SPECIAL_CHAR)
                // \S+ over the whole string fails on any space, tab or newline anywhere in the
                // password.
                if (!Regex("\\S+").matches(password)) model.passwordRules.add(CreateAccountViewModel.PasswordRule.NO_WHITESPACE)
                if (password.length < 6) model.passwordRules.add(CreateAccountViewModel.PasswordRule.MIN_LENGTH)
                if (password.length > 15) model.passwordRules.add(CreateAccountViewModel.PasswordRule.MAX_LENGTH)
            }
        }
    }
    // The effect is keyed on the count, so it runs when the number of failing rules changes. For
    // example, going from one rule to zero logs the event once. Swapping one failing rule for
    // another leaves the size the same and does not re-run it.
    LaunchedEffect(key1 = passwordRuleErrors.size) {
        if (password.isNotEmpty() && passwordRuleErrors.isEmpty()) {
            analytics.logEvent("event_sign_up_valid_password_entered")
        }
    }
    LaunchedEffect(key1 = appState) {
        when (appState) {
            is LoadResult.Success -> {
                // The screen navigates only inside the onAppStateLoaded callback. Loading and
                // failure results do nothing here.
                val state = (appState as LoadResult.Success).result
                model.onAppStateLoaded(state) {
                    if (state.onboard) {
                        navController.navigate(HomeScreenDestination) {
                            // popUpTo(0) with inclusive clears the whole back stack, so Back from
                            // home or onboarding does not return to sign-up or login.
                            popUpTo(0) { inclusive = true }
                        }
                    } else {
                        navController.navigate(OnboardingRequirePermissionScreenDestination) {
                            popUpTo(0) { inclusive = true }
                        }
                    }
                }
            }

            is LoadResult.Failure -> {}

            else -> {}
        }
    }


    SloScaffold(
        navController = navController,
        topBar = {
            TopBar(
                title = {
                    SloText(text = "")
                },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        showBottomBar = false,
        scaffoldState = scaffoldState
    ) {
        // The background fills the screen behind the form column.
        Box(modifier = SloTheme.screenBackground(Modifier.fillMaxSize())) {
            Column(
                modifier = Modifier.padding(SloTheme.dimensions.spacerMedium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                SloTextField(
                    modifier = Modifier.padding(bottom = SloTheme.dimensions.spacerSmall),
                    style = SloTextStyle.H4,
                    textAlign = TextAlign.Start,
                    value = email,
                    onValueChange = { email = it },
                    label = {
                        SloText(
                            text = stringResource(R.string.text_email)
                        )
                    },
                    fieldType = InputField.Email
                )
                // The field shows an error only when it has text and at least one rule fails. The
                // hint text is still built on every recomposition.
                PasswordTextField(
                    modifier = Modifier.fillMaxWidth(),
                    style = SloTextStyle.H4,
                    textAlign = TextAlign.Start,
                    value = password,
                    onValueChange = { password = it },
                    label = null,
                    isError = password.isNotEmpty() && passwordRuleErrors.isNotEmpty(),
                    errorMessage = getPasswordHintMessage(passwordRuleErrors),
                    isPasswordVisible = isPasswordVisible,
                    onTogglePasswordVisibility = { isPasswordVisible = !isPasswordVisible }
                )
                Spacer(modifier = Modifier.size(SloTheme.dimensions.spacerMedium))
                SloButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = SloTheme.dimensions.spacerMedium)
                        .height(SloTheme.dimensions.buttonHeight),
                    enabled = email.isNotEmpty() && password.isNotEmpty() && isEmailValid && passwordRuleErrors.isEmpty(),
                    onClick = {
                        model.signUpWithEmailAndPassword(
                            email,
                            password
                        )
                    }
                ) {
                    SloText(text = stringResource(R.string.text_sign_up))
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SloText(
                        modifier = Modifier.padding(end = SloTheme.dimensions.spacerXSmall),
                        text = stringResource(R.string.text_already_have_account),
                        color = SloTheme.colors.textSecondary,
                        style = SloTextStyle.SUBTITLE2,
                        textAlign = TextAlign.Start
                    )
                    SloClickableText(
                        color = SloTheme.colors.link,
                        text = stringResource(R.string.text_already_have_account_login),
                        style = SloTextStyle.SUBTITLE2,
                        textAlign = TextAlign.Start,
                        onClick = { navController.navigate(LoginScreenDestination) }
                    )
                }

                // This button depends only on isLoading. Email and password validation do not
                // affect it.
                SloButton(
                    modifier = Modifier
                        .padding(top = SloTheme.dimensions.spacerMedium)
                        .height(SloTheme.dimensions.buttonHeight),
                    containerColor = SloTheme.colors.secondary,
                    enabled = !isLoading,
                    onClick = {
                        googleSignInLauncher.launch(context.getString(R.string.default_web_client_id))
                        Logger2.log("SloLogin: googleSignInLauncher: launched")
                    }
                ) {
                    SloText(text = stringResource(R.string.text_sign_up_with_google))
                }

                DevAuthSwitch(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(SloTheme.dimensions.spacerMedium),
                    checked = isDevAuthEnabled,
                    onCheckedChange = { model.setIsDevAuthEnabled(!isDevAuthEnabled) }
                )
            }
        }
    }

    // The indicator is drawn after the scaffold, so it appears on top of the form while loading.
    if (isLoading) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = SloTheme.colors.indicator)
        }
    }
}

// create custom error strings based on password rules
@Composable
private fun getPasswordHintMessage(
    passwordErrors: SnapshotStateList<CreateAccountViewModel.PasswordRule>
): String {
    // The message starts with a base text and adds one fragment for each failing rule. The
    // fragments always follow the fixed order below, not the list's order, and each appears at
    // most once. With no failing rules, only the base text is returned.
    val sb = StringBuilder(stringResource(R.string.text_password_error))
    if (passwordErrors.contains(CreateAccountViewModel.PasswordRule.DIGIT))
        sb.append(stringResource(R.string.text_password_error_digit))
    if (passwordErrors.contains(CreateAccountViewModel.PasswordRule.LOWER_CASE))
        sb.append(stringResource(R.string.text_password_error_lower_case))
    if (passwordErrors.contains(CreateAccountViewModel.PasswordRule.UPPER_CASE))
        sb.append(stringResource(R.string.text_password_error_upper_case))
    if (passwordErrors.contains(CreateAccountViewModel.PasswordRule.SPECIAL_CHAR))
        sb.append(stringResource(R.string.text_password_error_special_char))
    if (passwordErrors.contains(CreateAccountViewModel.PasswordRule.NO_WHITESPACE))
        sb.append(stringResource(R.string.text_password_error_no_whitespace))
    if (passwordErrors.contains(CreateAccountViewModel.PasswordRule.MIN_LENGTH))
        sb.append(stringResource(R.string.text_password_error_min_length))
    if (passwordErrors.contains(CreateAccountViewModel.PasswordRule.MAX_LENGTH))
        sb.append(stringResource(R.string.text_password_error_max_length))
    return sb.toString()
}
