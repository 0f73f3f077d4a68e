/*
 * Handles a reauthentication request by first clearing the flag, so code watching it no longer
 * sees it set. It then finishes with RESULT_CANCELED and REAUTHENTICATION_REQUIRED.
 */
package jp.nornevik.slo.modules.login.otp.views

import android.app.Activity
import androidx.compose.runtime.MutableState
import app.otp.AuthEvent

/*
 * このクラスは、再認証が必要な場合に呼び出されます。
 * フラグを解除し、REAUTHENTICATION_REQUIREDを結果として画面を終了します。
 */
internal class ReauthRequiredAction(
    private val activity: OtpActivity,
    private val reauthFlag: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        reauthFlag.value = false
        activity.setResultAndFinish(
            Activity.RESULT_CANCELED,
            AuthEvent.REAUTHENTICATION_REQUIRED
        )
    }
}
