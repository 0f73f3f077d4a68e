/*
 * Shows the OTP timeout snackbar in a coroutine launched from the given scope, so the call returns
 * at once while the message stays up; it changes no state.
 */
package jp.nornevik.slo.modules.login.otp.views

import androidx.compose.material.ScaffoldState
import jp.nornevik.slo.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * このクラスはOTP認証のタイムアウト時の処理を担当します。
 * 呼び出されるとタイムアウトのメッセージをスナックバーに表示します。
 */
internal class OtpTimeoutEffect(
    private val scope: CoroutineScope,
    private val snackbarHolder: ScaffoldState,
    private val activity: OtpActivity
) {
    operator fun invoke() {
        scope.launch {
            snackbarHolder.snackbarHostState.showSnackbar(activity.getString(R.string.snackbar_msg_otp_timeout))
        }
    }
}
