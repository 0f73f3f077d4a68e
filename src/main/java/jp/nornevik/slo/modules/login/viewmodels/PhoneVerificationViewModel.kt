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
import kotlinx.coroutines.flow.first
import app.model.LoadResult

class PhoneVerificationViewModel constructor(
    private val getCountryListUseCase: CountriesJsonReader,
    private val savePhoneNumberUseCase: UserSettingsClearerByUid,
    private val savePhoneVerifiedUseCase: AppStateUidReader,
    private val saveDialingCodeUseCase: UserSettingsLoader,
    private val saveCountryCodeUseCase: UserSettingsReader,
    private val getAppStateUseCase: AppStateFlowUseCase,
    private val updateLocationUseCase: LocationUseCase,
    private val sendLocationRequestUseCase: LocationFlowUseCase,
    private val updateFcmTokenUseCase: FcmTokenManager,
    private val updateLastLoginAtUseCase: ClearAppStateUseCase,
    private val updateTimeZoneUseCase: UserSettingsClearer,
    private val logoutUseCase: CredentialHolder,
    private val dispatcher: CoroutineDispatcher
) :
    ViewModel() {

    // Property
    var phoneNumber = mutableStateOf("")

    /**
     * Exposed read-only, so only this class can change the loading flag.
     */
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean>
        get() = _isLoading

    /**
     * Null until an app state has been stored.
     */
    private val _appStateResult = MutableStateFlow<LoadResult?>(null)
    val appStateResult: StateFlow<LoadResult?>
        get() = _appStateResult

    // The location is only sent when one is available.
    private suspend fun updateLocation(uid: String) {
        // Waits for the first location only. The value gates the call below but is not passed on.
        val location: Location? = sendLocationRequestUseCase.requestLocation().first()
        if (location == null) return
        // collect() with no action drains the flow, so this returns only after the update
        // completes.
        updateLocationUseCase.updateLocation(uid).collect()
    }
}
