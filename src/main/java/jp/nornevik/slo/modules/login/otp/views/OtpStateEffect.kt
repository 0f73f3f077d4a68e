/*
 * Reacts to the current OTP result by launching one coroutine that reads the state once. It then
 * updates the screen flags, focus, keyboard, view-model timer and snackbar for that case. Several
 * branches end the activity with a result code and an AuthEvent. The success branches check
 * isTimerRunning, which the Verified branch sets and the Failed branch clears. The state is read
 * inside the coroutine, so each new state needs a new call.
 */
package jp.nornevik.slo.modules.login.otp.views

import android.app.Activity
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.otp.AuthEvent
import app.otp.OtpState
import jp.nornevik.slo.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger2
import androidx.compose.ui.focus.FocusRequester

/*
 * このクラスはOTPの認証コード送信・認証結果の状態を受け取り、各種状態（送信済み、再送、再認証要求、コード不正、失敗、成功など）を処理します。
 * 状態に応じてスナックバー表示や画面の終了などを行います。
 */
internal class OtpStateEffect(
    private val scope: CoroutineScope,
    private val authController: FocusRequester,
    private val loadingHandle: SoftwareKeyboardController?,
    private val activity: OtpActivity,
    private val snackbarHolder: ScaffoldState,
    private val otpResultState: State<OtpState<Boolean>>,
    private val sendingFlag: MutableState<Boolean>,
    private val reauthFlag: MutableState<Boolean>,
    private val invalidCodeFlag: MutableState<Boolean>,
    private val successFlag: MutableState<Boolean>
) {

    operator fun invoke() {
        // showSnackbar suspends until the message is dismissed, so steps after a snackbar, such as
        // setEventDefault or finishing the activity, run only once it is gone.
        scope.launch {
            // Any state not listed here goes to the empty else branch and changes nothing.
            when (otpResultState.value) {
                is OtpState.Verified -> {
                    Logger2.log("SloLogin: CodeSent")
                    sendingFlag.value = true
                    authController.requestFocus()
                    // Waits 100 ms after the focus request before showing the keyboard; with a
                    // null keyboard controller nothing is shown.
                    delay(100)
                    loadingHandle?.show()
                    with(activity.viewModel) {
                        // A timer that is already running is cancelled before start, so a repeated
                        // Verified state restarts the countdown instead of leaving the old one
                        // running.
                        if (isTimerRunning) timer.cancel()
                        timer.start()
                        isTimerRunning = true
                    }
                    snackbarHolder.snackbarHostState.showSnackbar(activity.getString(R.string.snackbar_msg_otp_sent_success))
                }

                is OtpState.Failed -> {
                    Logger2.log("SloLogin: Resend")
                    sendingFlag.value = false
                    // Clears the running flag and both timer-related states, but does not cancel
                    // the timer itself.
                    activity.viewModel.run {
                        isTimerRunning = false
                        canResend.value = false
                        isFinished.value = false
                    }
                }

                is OtpState.Expired -> {
                    Logger2.log("SloLogin: RequireReauthentication")
                    // Only raises the flag here; ReauthRequiredAction is the code that lowers such
                    // a flag and finishes the activity.
                    reauthFlag.value = true
                }

                is OtpState.Cancelled -> {
                    Logger2.log("SloLogin: InvalidCode")
                    invalidCodeFlag.value = true
                    // The message depends on the timer flag. While the timer runs, the code is
                    // reported as invalid; otherwise it is reported as timed out. For example, a
                    // Cancelled state that arrives after Failed has cleared the flag shows the
                    // timeout message.
                    val msg = if (activity.viewModel.isTimerRunning)
                        activity.getString(R.string.snackbar_msg_otp_validation_fail)
                    else
                        activity.getString(R.string.snackbar_msg_otp_timeout)
                    snackbarHolder.snackbarHostState.showSnackbar(msg)
                    activity.setEventDefault()
                }

                is OtpState.Idle -> {
                    sendingFlag.value = false
                    Logger2.log("SloLogin: SOMETHING WENT WRONG")
                    snackbarHolder.snackbarHostState.showSnackbar(activity.getString(R.string.snackbar_msg_otp_sent_fail))
                    // Finishes with RESULT_CANCELED and MULTI_FACTOR_ENROLLMENT_FAILED once the
                    // snackbar has closed.
                    activity.setResultAndFinish(Activity.RESULT_CANCELED, AuthEvent.MULTI_FACTOR_ENROLLMENT_FAILED)
                }

                is OtpState.Dismissed -> {
                    Logger2.log("SloLogin: MultiFactorEnrollmentSuccess")
                    // A success that arrives after isTimerRunning went false is treated as a
                    // timeout. The activity stays open and its event is reset instead of
                    // finishing.
                    if (!activity.viewModel.isTimerRunning) {
                        snackbarHolder.snackbarHostState.showSnackbar(activity.getString(R.string.snackbar_msg_otp_timeout))
                        activity.setEventDefault()
                    } else {
                        successFlag.value = true
                        loadingHandle?.hide()
                        // Only this enrollment branch logs a tracker event before finishing.
                        activity.tracker.logEvent("event_sign_up_phone_verified")
                        activity.setResultAndFinish(Activity.RESULT_OK, AuthEvent.MULTI_FACTOR_ENROLLMENT_SUCCESS)
                    }
                }

                is OtpState.Hidden -> {
                    Logger2.log("SloLogin: SecondFactorSignInSuccess")
                    // Same timeout rule as the enrollment success branch, but without the tracker
                    // event.
                    if (!activity.viewModel.isTimerRunning) {
                        snackbarHolder.snackbarHostState.showSnackbar(activity.getString(R.string.snackbar_msg_otp_timeout))
                        activity.setEventDefault()
                    } else {
                        successFlag.value = true
                        loadingHandle?.hide()
                        activity.setResultAndFinish(Activity.RESULT_OK, AuthEvent.SECOND_FACTOR_SIGN_IN_SUCCESS)
                    }
                }

                is OtpState.Loading -> {
                    Logger2.log("SloLogin: SecondFactorSignInFailed")
                    // Finishes at once, with no snackbar or flag change, passing RESULT_OK and
                    // SECOND_FACTOR_SIGN_IN_FAILED.
                    activity.setResultAndFinish(Activity.RESULT_OK, AuthEvent.SECOND_FACTOR_SIGN_IN_FAILED)
                }

                else -> {}
            }
        }
    }
}
