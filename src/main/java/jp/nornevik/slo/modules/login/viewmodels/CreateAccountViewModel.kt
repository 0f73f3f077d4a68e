package jp.nornevik.slo.modules.login.viewmodels

import android.location.Location
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import auth.result.AuthError
import dagger.hilt.android.lifecycle.HiltViewModel
import devauth.DevAuthState
import devauth.DevAuthUpdater
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.model.LoadResult
import createaccount.actions.CreateAccountFlow
import createaccount.actions.loadWithIdLambda
import createaccount.actions.parallelLoadLambda
import createaccount.actions.saveUidLambda
import createaccount.actions.setFlagLambda
import createaccount.actions.signUp
import jp.nornevik.slo.common.models.AppState
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.firstOrNull
import app.geocode.AppStateFlowUseCase
import app.geocode.ClearAppStateUseCase
import app.geocode.CredentialSyncUseCase
import app.geocode.FcmTokenManager
import app.geocode.LocationFlowUseCase
import app.geocode.LocationUseCase
import app.geocode.LoginStateUseCase
import app.geocode.UserSettingsClearer
import app.geocode.UserSettingsWriter

/**
 * Holds the sign-up form input and the flows the UI observes for loading, success, error, saved
 * uid and app state. Each flow starts false, NONE or null, so the UI sees a neutral state until a
 * sign-up runs.
 */
@HiltViewModel
class CreateAccountViewModel @Inject constructor(
    internal val getAppStateUseCase: AppStateFlowUseCase,
    internal val saveUidUseCase: LoginStateUseCase,
    internal val saveEmailUseCase: UserSettingsWriter,
    internal val signUpWithEmailAndPasswordUseCase: CredentialSyncUseCase,
    internal val setIsDevAuthEnabledUseCase: DevAuthUpdater,
    internal val getIsDevAuthEnabledUseCase: DevAuthState,
    internal val updateLocationUseCase: LocationUseCase,
    internal val sendLocationRequestUseCase: LocationFlowUseCase,
    internal val updateFcmTokenUseCase: FcmTokenManager,
    internal val updateLastLoginAtUseCase: ClearAppStateUseCase,
    internal val updateTimeZoneUseCase: UserSettingsClearer,
    internal val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Represents a password validation rule.
     *
     * @property DIGIT Requires the password to contain a digit.
     * @property LOWER_CASE Requires the password to contain a lowercase letter.
     * @property UPPER_CASE Requires the password to contain an uppercase letter.
     * @property SPECIAL_CHAR Requires the password to contain a special character.
     * @property NO_WHITESPACE Requires the password to have no whitespace characters.
     * @property MIN_LENGTH Requires the password to maintain a minimum length.
     * @property MAX_LENGTH Requires the password to maintain a maximum length.
     */
    enum class PasswordRule {
        DIGIT, LOWER_CASE, UPPER_CASE, SPECIAL_CHAR, NO_WHITESPACE, MIN_LENGTH, MAX_LENGTH
    }

    /**
     * Stores the user's input for the email field.
     *
     * Initialized to an empty string when the ViewModel is created.
     */
    var email: MutableState<String> = mutableStateOf("")

    /**
     * Stores the user's input for the password field.
     *
     * Initialized to an empty string when the ViewModel is created.
     */
    var password: MutableState<String> = mutableStateOf("")

    /**
     * [MutableStateFlow] used for tracking the loading state, exposed as `isLoading`.
     */
    internal val _isLoading = MutableStateFlow(false)

    /**
     * The loading state exposed to the UI.
     */
    val isLoading = _isLoading

    /**
     * [MutableStateFlow] used for tracking whether the sign-up attempt was successful,
     * exposed as `isSignUpSuccess`.
     */
    internal val _isSignUpSuccess = MutableStateFlow(false)

    /**
     * Whether the current sign-up attempt was successful, exposed to the UI.
     */
    val isSignUpSuccess = _isSignUpSuccess

    /**
     * [MutableStateFlow] holding the current sign-up [AuthError], exposed as `signUpError`.
     */
    internal val _isSignUpFailed = MutableStateFlow(AuthError.NONE)

    /**
     * The most recent sign-up [AuthError], exposed to the UI.
     */
    val signUpError = _isSignUpFailed

    /**
     * Observable list of [PasswordRule]s.
     */
    val passwordRules: SnapshotStateList<PasswordRule> = SnapshotStateList<PasswordRule>()

    /**
     * [MutableStateFlow] used for tracking whether the user's unique identifier has been saved,
     * exposed as `isUidSaved`.
     */
    internal val _isUidSaved = MutableStateFlow(false)

    /**
     * Whether the user's unique identifier has been saved, exposed to the UI.
     */
    val isUidSaved = _isUidSaved

    /**
     * [MutableStateFlow] used for tracking the current app state, exposed as `appStateResult`.
     */
    internal val _appStateResult = MutableStateFlow<LoadResult?>(null)

    /**
     * The current app state, exposed to the UI.
     */
    val appStateResult = _appStateResult

    /**
     * Updates the user's location, provided a device location could be obtained.
     */
    internal suspend fun updateLocation(uid: String) {
        // firstOrNull takes only the first emitted location and cancels the flow after it. A flow
        // that completes without emitting yields null.
        val location: Location? = sendLocationRequestUseCase.observeLocation().firstOrNull()
        // With no device location the update is skipped entirely, and the function returns without
        // error.
        if (location == null) return
        // The empty collect() runs the update flow only for its side effects. It suspends until
        // that flow completes, and any exception it throws reaches the caller.
        updateLocationUseCase.observeLocation(uid).collect()
    }

    fun signUpWithEmailAndPassword(email: String, password: String) {
        viewModelScope.launch(dispatcher) { signUp(this@CreateAccountViewModel, email, password) }
    }

    /**
     * A new Google user: saves the uid and the email, then calls onComplete.
     */
    fun saveEmail(email: String, onComplete: () -> Unit) {
        viewModelScope.launch(dispatcher) { loadWithIdLambda(this@CreateAccountViewModel, email, onComplete) }
    }

    fun onOtpVerified() {
        viewModelScope.launch(dispatcher) { saveUidLambda(this@CreateAccountViewModel) }
    }

    fun loadAppState() {
        viewModelScope.launch(dispatcher) { CreateAccountFlow(this@CreateAccountViewModel)() }
    }

    /**
     * After sign-in: saves the token, last login, time zone and location, then calls onComplete.
     */
    fun onAppStateLoaded(appState: AppState, onComplete: () -> Unit) {
        viewModelScope.launch(dispatcher) { parallelLoadLambda(this@CreateAccountViewModel, appState, onComplete) }
    }

    fun setIsDevAuthEnabled(enabled: Boolean) {
        viewModelScope.launch(dispatcher) { setFlagLambda(this@CreateAccountViewModel, enabled) }
    }
}
