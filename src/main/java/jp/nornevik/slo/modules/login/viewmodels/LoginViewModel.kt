package jp.nornevik.slo.modules.login.viewmodels

import android.location.Location
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.result.AuthErrorType
import bk.o0_2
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
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.model.LoadResult

class LoginViewModel constructor(
    private val signInWithEmailAndPasswordUseCase: CredentialCheckUseCase,
    private val getAppStateUseCase: AppStateFlowUseCase,
    private val updateLocationUseCase: LocationUseCase,
    private val sendLocationRequestUseCase: LocationFlowUseCase,
    private val updateFcmTokenUseCase: FcmTokenManager,
    private val updateLastLoginAtUseCase: ClearAppStateUseCase,
    private val updateTimeZoneUseCase: UserSettingsClearer,
    private val saveEmailUseCase: UserSettingsWriter,
    private val saveUidUseCase: LoginStateUseCase,
    private val setIsDevAuthEnabledUseCase: DevAuthUpdater,
    private val getIsDevAuthEnabledUseCase: DevAuthState,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {
    var email = mutableStateOf("")
    var password = mutableStateOf("")

    private val _isSignInSuccess = MutableStateFlow(false)
    val isSignInSuccess: StateFlow<Boolean>
        get() = _isSignInSuccess

    /**
     * Null until set, so observers can tell "not yet known" apart from an explicit false.
     */
    private val _requireSecondFactor = MutableStateFlow<Boolean?>(null)
    val requireSecondFactor: StateFlow<Boolean?>
        get() = _requireSecondFactor

    private val _requireEmailVerification = MutableStateFlow(false)
    val requireEmailVerification: StateFlow<Boolean>
        get() = _requireEmailVerification

    private val _requireSecondFactorEnrollment = MutableStateFlow(false)
    val requireSecondFactorEnrollment: StateFlow<Boolean>
        get() = _requireSecondFactorEnrollment

    /**
     * Holds an error type rather than a flag, starting at NONE.
     */
    private val _isSignInFailed = MutableStateFlow(AuthErrorType.NONE)
    val isSignInFailed: StateFlow<AuthErrorType>
        get() = _isSignInFailed

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean>
        get() = _isLoading

    private val _appStateResult = MutableStateFlow<LoadResult?>(null)
    val appStateResult: StateFlow<LoadResult?>
        get() = _appStateResult

    // Methods
    fun loadAppState() {
        // Only the first app state the flow emits is stored, because first() cancels the flow once
        // it has one value.
        viewModelScope.launch(o0_2.c) {
            _appStateResult.emit(
                getAppStateUseCase.observeAppState()
                    .onStart { _isLoading.emit(true) }
                    .catch { _isLoading.emit(false) }
                    .first()
            )
        }
    }

    // The location is only sent when one is available.
    private suspend fun updateLocation(uid: String) {
        // Only the first location emitted is awaited. It decides whether to send, but
        // updateLocation takes just the uid.
        val location: Location? = sendLocationRequestUseCase.requestLocation().first()
        if (location == null) return
        // collect() with no action runs the flow to completion, so this suspends until the update
        // finishes.
        updateLocationUseCase.updateLocation(uid).collect()
    }

    /**
     * The getter asks the use case for its flow on every read rather than keeping one.
     */
    val isDevAuthEnabled: Flow<Boolean> get() = getIsDevAuthEnabledUseCase.observeDevAuthEnabled()
}
