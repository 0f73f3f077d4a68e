/*
 * Holds the state of the Google sign-in flow. Each public method runs its injected callable on the
 * IO dispatcher in viewModelScope. It stores the returned value in a state flow that the activity
 * collects.
 */
package jp.nornevik.slo.modules.login.google

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.AuthCredential
import auth.AuthResult as GoogleSignUpResult
import auth.AuthState as GoogleSignInResult
import auth.AuthStatus as OneTapSignInResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import auth.credential.CredentialHolderA
import auth.credential.CredentialHolderB
import auth.credential.CredentialHolderC

class GoogleSignInViewModel(
    internal val oneTapSignInUseCase: CredentialHolderA,
    internal val signUpWithGoogleUseCase: CredentialHolderC,
    internal val signInWithGoogleUseCase: CredentialHolderB,
) : ViewModel() {

    /**
     * Each flow starts at null, which falls through the activity's when blocks. The public
     * property is the same mutable instance. A repeated result equal to the current one does not
     * emit again.
     */
    internal val _oneTapSignInResult = MutableStateFlow<OneTapSignInResult?>(null)
    val oneTapSignInResult = _oneTapSignInResult

    internal val _signInResult = MutableStateFlow<GoogleSignInResult?>(null)
    val signInResult = _signInResult

    internal val _signUpResult = MutableStateFlow<GoogleSignUpResult?>(null)
    val signUpResult = _signUpResult

    /**
     * Launched in viewModelScope, so the job is cancelled when the view model is cleared.
     */
    fun oneTapSignIn() {
        viewModelScope.launch(Dispatchers.IO) {
            _oneTapSignInResult.value = oneTapSignInUseCase()
        }
    }

    fun signUpWithGoogle() {
        viewModelScope.launch(Dispatchers.IO) {
            _signUpResult.value = signUpWithGoogleUseCase()
        }
    }

    fun signInWithGoogle(credential: AuthCredential) {
        viewModelScope.launch(Dispatchers.IO) {
            _signInResult.value = signInWithGoogleUseCase(credential)
        }
    }

}
