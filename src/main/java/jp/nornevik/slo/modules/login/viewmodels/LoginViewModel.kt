/*
 * Keeps the login form's input as Compose state and reports sign-in outcomes through read-only
 * StateFlows over internal MutableStateFlows. Each public action launches a coroutine in
 * viewModelScope on the injected dispatcher and passes this instance to a top-level action
 * function. The use cases and mutable flows are internal, so code in the same module can reach
 * them through that instance. loadAppState is the exception: it collects the app state inline on
 * Dispatchers.IO. All launched work is cancelled with viewModelScope when the view model is
 * cleared.
 */
package jp.nornevik.slo.modules.login.viewmodels

import android.location.Location
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.result.AuthErrorType
import auth.result.SignInResult
import createaccount.actions.loginFlow
import createaccount.actions.loginLoadingFlow
import createaccount.actions.setRememberMeStep
import createaccount.actions.signInFlow
import jp.nornevik.slo.common.models.AppState
import kotlinx.coroutines.Dispatchers
import devauth.DevAuthState
import devauth.DevAuthUpdater
import app.geocode.AppStateFlowUseCase
import app.geocode.ClearAppStateUseCase
import app.geocode.CredentialCheckUseCase
import app.geocode.FcmTokenManager
import app.geocode.LocationFlowUseCase
import app.geocode.LocationUseCase
import app.geocode.LoginStateUseCase
import app.geocode.UserSettingsClearer
import app.geocode.UserSettingsWriter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.model.LoadResult

class LoginViewModel constructor(
    internal val signInWithEmailAndPasswordUseCase: CredentialCheckUseCase,
    internal val getAppStateUseCase: AppStateFlowUseCase,
    internal val updateLocationUseCase: LocationUseCase,
    internal val sendLocationRequestUseCase: LocationFlowUseCase,
    internal val updateFcmTokenUseCase: FcmTokenManager,
    internal val updateLastLoginAtUseCase: ClearAppStateUseCase,
    internal val updateTimeZoneUseCase: UserSettingsClearer,
    internal val saveEmailUseCase: UserSettingsWriter,
    internal val saveUidUseCase: LoginStateUseCase,
    internal val setIsDevAuthEnabledUseCase: DevAuthUpdater,
    internal val getIsDevAuthEnabledUseCase: DevAuthState,
    internal val dispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Text-field state for the form; signIn takes its email and password as arguments rather than
     * reading these fields.
     */
    var email = mutableStateOf("")
    var password = mutableStateOf("")

    /**
     * Starts false; the public getter returns this same flow as a StateFlow, so collectors see
     * every value written here.
     */
    internal val _isSignInSuccess = MutableStateFlow(false)
    val isSignInSuccess: StateFlow<Boolean>
        get() = _isSignInSuccess

    /**
     * Null until a sign-in asks for the second factor; then holds the resolver to finish it with.
     */
    internal val _requireSecondFactor = MutableStateFlow<SignInResult.RequireSecondFactor?>(null)
    val requireSecondFactor: StateFlow<SignInResult.RequireSecondFactor?>
        get() = _requireSecondFactor

    internal val _requireEmailVerification = MutableStateFlow(false)
    val requireEmailVerification: StateFlow<Boolean>
        get() = _requireEmailVerification

    internal val _requireSecondFactorEnrollment = MutableStateFlow(false)
    val requireSecondFactorEnrollment: StateFlow<Boolean>
        get() = _requireSecondFactorEnrollment

    internal val _isSignInFailed = MutableStateFlow(AuthErrorType.NONE)
    val isSignInFailed: StateFlow<AuthErrorType>
        get() = _isSignInFailed

    /**
     * Set true when loadAppState's flow starts, and false when that flow fails or completes.
     */
    internal val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean>
        get() = _isLoading

    /**
     * Stays null until loadAppState finishes, and is set to null if the flow ends without a value
     * or throws.
     */
    internal val _appStateResult = MutableStateFlow<LoadResult?>(null)
    val appStateResult: StateFlow<LoadResult?>
        get() = _appStateResult

    // Methods
    fun loadAppState() {
        // Only the first app state the flow emits is stored, because firstOrNull() cancels the flow once
        // it has one value.
        viewModelScope.launch(Dispatchers.IO) {
            // If the flow throws, catch clears loading and ends it without emitting, so
            // firstOrNull returns null and null is stored. On success, firstOrNull cancels the
            // flow after one value, and onCompletion clears loading before that value is emitted
            // here.
            _appStateResult.emit(
                getAppStateUseCase.observeAppState()
                    .onStart { _isLoading.emit(true) }
                    .catch { _isLoading.emit(false) }
                    .onCompletion { _isLoading.emit(false) }
                    .firstOrNull()
            )
        }
    }

    // The location is only sent when one is available.
    internal suspend fun updateLocation(uid: String) {
        // firstOrNull suspends until the first location arrives or the flow ends; an empty flow
        // gives null and skips the update.
        val location: Location? = sendLocationRequestUseCase.observeLocation().firstOrNull()
        if (location == null) return
        // collect() runs the update flow to its end and drops its values, so the caller resumes
        // only after the update finishes or throws.
        updateLocationUseCase.observeLocation(uid).collect()
    }

    /**
     * Evaluated on each access, so every read calls observeDevAuthEnabled() again.
     */
    val isDevAuthEnabled: Flow<Boolean> get() = getIsDevAuthEnabledUseCase.observeDevAuthEnabled()

    fun signIn(email: String, password: String) {
        // Each call launches its own coroutine, so repeated calls run separate sign-in flows
        // concurrently; nothing here cancels an earlier one.
        viewModelScope.launch(dispatcher) { signInFlow(this@LoginViewModel, email, password) }
    }

    /**
     * After sign-in: saves the token, last login, time zone and location, then calls onComplete.
     */
    fun onAppState(appState: AppState, onComplete: () -> Unit) {
        viewModelScope.launch(dispatcher) { loginFlow(this@LoginViewModel, onComplete, appState) }
    }

    /**
     * A new user: saves the uid and the email, then calls onComplete.
     */
    fun onEmailVerification(email: String, onComplete: () -> Unit) {
        viewModelScope.launch(dispatcher) { loginLoadingFlow(this@LoginViewModel, email, onComplete) }
    }

    fun setIsDevAuthEnabled(enabled: Boolean) {
        // Like the other actions, this returns at once and gives the caller no signal of
        // completion or failure.
        viewModelScope.launch(dispatcher) { setRememberMeStep(this@LoginViewModel, enabled) }
    }
}
