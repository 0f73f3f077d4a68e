/*
 * Builds the body of the OTP screen: a header, the phone number, the code field, a resend link, a
 * countdown and, when requested, a re-authentication dialog. Each change in the code's length
 * restarts an effect that clears the error flag and hands the code and the input lock to
 * OtpSubmitter. The code's colour is derived from its length and the error and verified flags,
 * which the state effect in OtpActivityContent also receives. The resend availability and the
 * countdown text come from the activity's view model.
 */
package jp.nornevik.slo.modules.login.otp.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import app.otp2.ReAuthenticateDialog
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.SloClickableText
import app.ui.components.SloOtpFiled
import app.ui.components.SloText
import auth.result.SessionResult
import jp.nornevik.slo.R
import kotlinx.coroutines.CoroutineScope

/**
 * Scaffold body for the OTP screen. Every state holder is shared with OtpActivityContent, so
 * writes made here change the same instances.
 */
@Composable
fun OtpScaffoldContent(
    activity: OtpActivity,
    otpCode: MutableState<String>,
    coroutineScope: CoroutineScope,
    hasOtpError: MutableState<Boolean>,
    scaffoldState: ScaffoldState,
    sessionResult: State<SessionResult?>,
    focusRequester: FocusRequester,
    isInputLocked: MutableState<Boolean>,
    showDialog: MutableState<Boolean>,
    isOtpVerified: MutableState<Boolean>,
    padding: PaddingValues,
) {
    // A six-digit code is submitted as soon as it is complete.
    LaunchedEffect(otpCode.value.length) {
        // Clearing the flag here drops the error colour as soon as the length changes, e.g.
        // deleting one digit of a rejected code.
        hasOtpError.value = false
        // The effect is keyed on length only, so replacing a digit without changing the length
        // does not rerun it.
        OtpSubmitter(coroutineScope, otpCode, activity, isInputLocked).run()
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .background(SloTheme.colors.background),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(SloTheme.dimensions.spacerMedium),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            SloText(text = activity.getString(R.string.text_header_otp), style = SloTextStyle.H3)
            Spacer(modifier = Modifier.height(SloTheme.dimensions.spacerMedium))
            SloText(
                text = stringResource(R.string.text_subheader_otp, activity.phoneNumber),
                color = SloTheme.colors.textSecondary,
                style = SloTextStyle.SUBTITLE1,
            )
            Spacer(modifier = Modifier.height(SloTheme.dimensions.spacerMedium))
            // The code turns to the error colour after a wrong code and to the primary colour once
            // verified.
            val textColor = when {
                // The error case is checked first, so if both flags are true the error colour
                // wins; below six digits neither flag affects the colour.
                otpCode.value.length == 6 && hasOtpError.value -> SloTheme.colors.error
                otpCode.value.length == 6 && isOtpVerified.value -> SloTheme.colors.primary
                else -> SloTheme.colors.textPrimary
            }
            // The field is disabled while isInputLocked is true; the same flag is passed to
            // OtpSubmitter. The focusRequester is also given to OtpStateEffect in
            // OtpActivityContent.
            SloOtpFiled(
                value = otpCode.value,
                textColor = textColor,
                enabled = !isInputLocked.value,
                focusRequester = focusRequester,
                onOtpTextChange = OtpCodeChangeHandler(otpCode),
            )
            Spacer(modifier = Modifier.height(SloTheme.dimensions.spacerLarge))
            // The click action receives the session result and the code holder, so a resend can
            // use the enrollment session and the current code.
            SloClickableText(
                color = SloTheme.colors.primary,
                text = activity.getString(R.string.text_btn_otp_resend),
                style = SloTextStyle.BUTTON,
                enabled = activity.viewModel.canResend.value,
                onClick = OtpSendCodeAction(activity, sessionResult, otpCode),
            )
            Spacer(modifier = Modifier.height(SloTheme.dimensions.spacerLarge))
            // The countdown text is read through .value on each composition.
            SloText(
                text = activity.viewModel.countdownText.value,
                color = SloTheme.colors.textSecondary,
                style = SloTextStyle.CAPTION,
            )
        }
    }
    // The dialog is composed only while showDialog is true; the state effect and
    // ReauthRequiredAction both receive this holder.
    if (showDialog.value) {
        ReAuthenticateDialog(ReauthRequiredAction(activity, showDialog))
    }
}
