/*
 * Stores each changed OTP input string in the shared code state, replacing the previous value
 * without checks.
 */
package jp.nornevik.slo.modules.login.otp.views

import androidx.compose.runtime.MutableState

/*
 * このクラスはOTP認証コード入力値の変更を受け取り、入力値を状態として保持します。
 */
class OtpCodeChangeHandler(
    private val codeState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(newVal: String) {
        codeState.value = newVal
    }
}
