/*
 * Launches one coroutine that reads the session state once. It then either starts phone
 * verification with the session or shows a failure snackbar; any other value, including null, does
 * nothing.
 */
package jp.nornevik.slo.modules.login.otp.views

import androidx.compose.runtime.State
import jp.nornevik.slo.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import auth.result.SessionResult

/** Reacts to session results by starting phone verification or showing an error snackbar. */
class SessionResultCollector(
    private val scope: CoroutineScope,
    private val activity: OtpActivity,
    private val snackbarHostState: androidx.compose.material.ScaffoldState,
    private val sessionState: State<SessionResult?>
) {
    suspend fun run() {
        scope.launch {
            when (sessionState.value) {
                is SessionResult.Success -> {
                    // Spaces are stripped first, so "+81 90 1234 5678" becomes "+819012345678".
                    activity.otpHelper.verifyPhoneNumber(activity.phoneNumber.replace(" ",""), false, activity, (sessionState.value as SessionResult.Success).session)
                }
                is SessionResult.NoSession -> {
                    // showSnackbar suspends until the snackbar is dismissed; because it runs
                    // inside the launched coroutine, run's caller is not held up.
                    snackbarHostState.snackbarHostState.showSnackbar(activity.getString(R.string.snackbar_msg_session_failed))
                }
                else -> {}
            }
        }
    }
}
