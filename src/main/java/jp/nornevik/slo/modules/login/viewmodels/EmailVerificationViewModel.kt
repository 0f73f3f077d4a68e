/*
 * Drives the email verification screen. It sends the verification mail through the credential use
 * case and polls the signed-in Firebase user until the email is verified. Two StateFlows report
 * back to the screen: verificationResultState becomes true when polling sees verification, and
 * reVerifyState becomes true once onEmailVerified has finished its writes. Each job runs in
 * viewModelScope on the injected dispatcher, and only one polling loop runs at a time.
 */
package jp.nornevik.slo.modules.login.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.geocode.AppStateProvider
import app.geocode.AppStateUidHolder
import app.geocode.CredentialUseCaseP
import app.geocode.UserSettingsWriter
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import logging.Logger

/**
 * Sends the verification mail, watches the signed-in user until the email is verified (the loop of
 * EmailVerificationWorker: reload, then isEmailVerified, once a second for at most ten minutes),
 * then saves the verified flag and the email.
 */
class EmailVerificationViewModel(
    private val credentialUseCase: CredentialUseCaseP,
    private val appStateProvider: AppStateProvider,
    private val appStateUpdater: AppStateUidHolder,
    private val userSettingsWriter: UserSettingsWriter,
    private val coroutineDispatcher: CoroutineDispatcher,
) : ViewModel() {

    private val _verificationResultState = MutableStateFlow(false)
    val verificationResultState: StateFlow<Boolean> = _verificationResultState

    /**
     * True once the email is verified and saved: the screen then goes back to the login screen.
     */
    private val _reVerifyState = MutableStateFlow(false)
    val reVerifyState: StateFlow<Boolean> = _reVerifyState

    /**
     * Set before the polling coroutine starts, so a second checkEmailVerification call returns
     * without starting another loop.
     */
    private var isChecking = false

    fun setVerificationState(verified: Boolean) {
        _verificationResultState.value = verified
    }

    fun resendEmailVerificationLink(email: String) {
        viewModelScope.launch(coroutineDispatcher) {
            // firstOrNull takes the use case's first emission, or null if it ends without one; the
            // result is only logged.
            val sent = credentialUseCase().firstOrNull()
            Logger.info("SloLogin: sendEmailVerification to $email: $sent")
        }
    }

    fun checkEmailVerification() {
        if (isChecking) return
        isChecking = true
        viewModelScope.launch(coroutineDispatcher) {
            val interval = 1000L
            val timeoutDuration = 600000L
            val startTime = System.currentTimeMillis()
            // Polls for at most 600000 ms, that is ten minutes. With a one-second wait per pass
            // this gives about 600 checks, fewer when reloads are slow.
            while (System.currentTimeMillis() - startTime < timeoutDuration) {
                val currentUser = FirebaseAuth.getInstance().currentUser
                try {
                    // reload refreshes isEmailVerified from the server. On a failed reload the
                    // loop logs it and checks the cached value. Cancellation is rethrown so the
                    // loop stops with the scope.
                    currentUser?.reload()?.await()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Logger.info("EmailVerification: reload failed: ${e.message}")
                }
                if (currentUser != null && currentUser.isEmailVerified) {
                    Logger.info("EmailVerification: Email is verified")
                    setVerificationState(true)
                    break
                }
                delay(interval)
            }
            // Reached both after verification and after the timeout, so a later call can poll
            // again.
            isChecking = false
        }
    }

    fun saveEmail(email: String) {
        viewModelScope.launch(coroutineDispatcher) {
            userSettingsWriter(appStateUpdater.uid, email)
        }
    }

    fun onEmailVerified(email: String) {
        viewModelScope.launch(coroutineDispatcher) {
            // appStateUpdater runs first. reVerifyState turns true only after it and the settings
            // write have completed.
            appStateUpdater()
            userSettingsWriter(appStateUpdater.uid, email)
            _reVerifyState.value = true
        }
    }
}
