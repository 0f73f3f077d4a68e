/*
 * Holds the OTP screen's state: Compose states for the countdown text and the resend and finished
 * flags, and a StateFlow carrying the multi-factor session fetched off the main thread. The inner
 * timer writes those Compose states on each tick and at the end. The activity cancels the timer
 * and sets the same flags itself when it finishes.
 */
package jp.nornevik.slo.modules.login.otp

import android.os.CountDownTimer
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import auth.result.SessionResult
import app.auth.CredentialRepositoryHolder

class OtpViewModel(internal val getMultiFactorSessionUseCase: CredentialRepositoryHolder) : ViewModel() {
    val countdownText = mutableStateOf("00:00")
    val canResend = mutableStateOf(false)
    val isFinished = mutableStateOf(false)
    var isTimerRunning = false

    internal val _multiFactorSessionResult = MutableStateFlow<SessionResult?>(null)
    val multiFactorSessionResult: StateFlow<SessionResult?> = _multiFactorSessionResult


    val timer = CountdownTimer()

    /** Fetches the multi-factor session in the background and publishes the result. */
    fun getMultiFactorSession() {
        // Runs on the IO dispatcher and sets the StateFlow value from that thread, so collectors
        // see null until the call returns.
        viewModelScope.launch(Dispatchers.IO) {
            _multiFactorSessionResult.value = getMultiFactorSessionUseCase()
        }
    }

    inner class CountdownTimer : CountDownTimer(60_000, 1_000) {
        override fun onTick(millisUntilFinished: Long) {
            // Shows the whole seconds left after a fixed 00 minute prefix; for example 45,300 ms
            // gives 45 and the text 00:45.
            countdownText.value = "00:%02d".format(millisUntilFinished / 1000)
        }

        override fun onFinish() {
            isTimerRunning = false
            canResend.value = true
            isFinished.value = true
        }
    }
}
