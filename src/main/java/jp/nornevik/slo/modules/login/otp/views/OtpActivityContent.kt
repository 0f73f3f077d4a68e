package jp.nornevik.slo.modules.login.otp.views

import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

/**
 * Content for the OTP screen, bound to one activity. The state holders it creates are passed into
 * OtpScaffoldContent, so both read and write the same instances.
 */
@Composable
fun OtpActivityContent(activity: OtpActivity) {
    // Remembered state holders: each value is created once and reused on recomposition.
    val otpCode = remember { mutableStateOf("") }
    val isInputLocked = remember { mutableStateOf(false) }
    val hasOtpError = remember { mutableStateOf(false) }
    val isOtpVerified = remember { mutableStateOf(false) }
    val isSending = remember { mutableStateOf(false) }
    val showDialog = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    val otpState = activity.otpHelper.state.collectAsState()
    val sessionResult = activity.viewModel.multiFactorSessionResult.collectAsState()

    // Enrollment first fetches a multi-factor session, then sends the code to the entered number;
    // sign-in sends the code to the phone hint of the resolver.
    when (activity.getOTPFlow(activity.isMultiFactorEnrollment)) {
        OtpActivity.Flow.ENROLLMENT -> {
            LaunchedEffect(Unit) { OtpInitializer(activity).run() }
            LaunchedEffect(sessionResult.value) {
                SessionResultCollector(coroutineScope, activity, scaffoldState, sessionResult).run()
            }
        }
        OtpActivity.Flow.SIGN_IN -> {
            LaunchedEffect(Unit) { PhoneNumberLoader(activity).run() }
        }
    }
    // Each new helper state is handled once: code sent, wrong code, success, failure.
    LaunchedEffect(otpState.value) {
        OtpStateEffect(
            coroutineScope,
            focusRequester,
            keyboardController,
            activity,
            scaffoldState,
            otpState,
            isSending,
            showDialog,
            hasOtpError,
            isOtpVerified
        )()
    }
    Scaffold(scaffoldState = scaffoldState) { padding ->
        OtpScaffoldContent(
            activity,
            otpCode,
            coroutineScope,
            hasOtpError,
            scaffoldState,
            sessionResult,
            focusRequester,
            isInputLocked,
            showDialog,
            isOtpVerified,
            padding
        )
    }
}
