/*
 * Holds the phone-number input as Compose state and exposes loading and app-state results as
 * read-only StateFlows over internal MutableStateFlows. loadAppState and saveEnrollment each
 * launch a coroutine in viewModelScope on the injected dispatcher and pass this instance to
 * top-level action code. Because the use cases and flows are internal, that code can use them
 * through the instance. updateLocation is a suspend helper with the same location logic as the
 * login view model.
 */
package jp.nornevik.slo.modules.login.viewmodels

import android.location.Location
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.cache.CredentialHolder
import app.geocode.AppStateFlowUseCase
import app.geocode.AppStateUidReader
import app.geocode.ClearAppStateUseCase
import app.geocode.CountriesJsonReader
import app.geocode.FcmTokenManager
import app.geocode.LocationFlowUseCase
import app.geocode.LocationUseCase
import app.geocode.UserSettingsClearer
import app.geocode.UserSettingsClearerByUid
import app.geocode.UserSettingsLoader
import app.geocode.UserSettingsReader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.firstOrNull
import androidx.lifecycle.viewModelScope
import createaccount.actions.SaveEnrollmentLambda
import createaccount.actions.phoneVerificationStateFlow
import jp.nornevik.slo.common.models.AppState
import kotlinx.coroutines.launch
import app.model.LoadResult

class PhoneVerificationViewModel constructor(
    internal val getCountryListUseCase: CountriesJsonReader,
    internal val savePhoneNumberUseCase: UserSettingsClearerByUid,
    internal val savePhoneVerifiedUseCase: AppStateUidReader,
    internal val saveDialingCodeUseCase: UserSettingsLoader,
    internal val saveCountryCodeUseCase: UserSettingsReader,
    internal val getAppStateUseCase: AppStateFlowUseCase,
    internal val updateLocationUseCase: LocationUseCase,
    internal val sendLocationRequestUseCase: LocationFlowUseCase,
    internal val updateFcmTokenUseCase: FcmTokenManager,
    internal val updateLastLoginAtUseCase: ClearAppStateUseCase,
    internal val updateTimeZoneUseCase: UserSettingsClearer,
    internal val logoutUseCase: CredentialHolder,
    internal val dispatcher: CoroutineDispatcher
) :
    ViewModel() {

    // Property
    var phoneNumber = mutableStateOf("")

    /**
     * Starts false; no code in this class writes it, so any change comes through the instance
     * passed to the action code.
     */
    internal val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean>
        get() = _isLoading

    /**
     * Stays null until code given this instance writes an app-state result.
     */
    internal val _appStateResult = MutableStateFlow<LoadResult?>(null)
    val appStateResult: StateFlow<LoadResult?>
        get() = _appStateResult

    // The location is only sent when one is available.
    internal suspend fun updateLocation(uid: String) {
        // Waits for the first location or the end of the flow; null means none arrived and nothing
        // is sent.
        val location: Location? = sendLocationRequestUseCase.observeLocation().firstOrNull()
        if (location == null) return
        // collect() drains the update flow, so the caller resumes only after the update finishes
        // or throws.
        updateLocationUseCase.observeLocation(uid).collect()
    }

    fun loadAppState() {
        viewModelScope.launch(dispatcher) { phoneVerificationStateFlow(this@PhoneVerificationViewModel) }
    }

    /**
     * After the phone is enrolled: saves the number, dialing code, country code and the verified
     * flag, then the token, last login, time zone and location, then calls onComplete.
     */
    fun saveEnrollment(phoneNumber: String, dialingCode: String, countryCode: String, appState: AppState, onComplete: () -> Unit) {
        viewModelScope.launch(dispatcher) {
            // A new SaveEnrollmentLambda is built for each call from the arguments passed in, then
            // invoked inside the coroutine; saveEnrollment returns at once without a completion
            // signal.
            SaveEnrollmentLambda(this@PhoneVerificationViewModel, onComplete, phoneNumber, dialingCode, countryCode, appState).invoke()
        }
    }
}
