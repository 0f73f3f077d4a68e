/*
 * Saves a phone enrollment: invoke raises `this$0`'s loading flag, launches eight tasks as async
 * coroutines in its viewModelScope on its dispatcher, waits for all of them, lowers the flag, then
 * calls `$onComplete` on the main dispatcher. The four tasks that save values use the captured
 * strings or take no argument, and the other four are keyed by `$appState`.id.
 */
package createaccount.actions

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import jp.nornevik.slo.common.models.AppState
import jp.nornevik.slo.modules.login.viewmodels.PhoneVerificationViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import logging.Logger

class SaveEnrollmentLambda(
    val `this$0`: PhoneVerificationViewModel,
    val `$onComplete`: () -> Unit,
    val `$phoneNumber`: String,
    val `$dialingCode`: String,
    val `$countryCode`: String,
    val `$appState`: AppState,
) {
    /**
     * Must be called from a coroutine; if any task throws, awaitAll rethrows it, so the loading
     * flag stays true and `$onComplete` is not called.
     */
    suspend fun invoke() {
        Logger.log("SloLogin: saveEnrollment start")
        `this$0`._isLoading.emit(true)

        // async starts each task at once, so later tasks begin without waiting for earlier ones;
        // their results are never read, only their completion.
        val phoneJob = `this$0`.viewModelScope.async(`this$0`.dispatcher) {
            `this$0`.savePhoneNumberUseCase(`$phoneNumber`)
        }
        val dialingCodeJob = `this$0`.viewModelScope.async(`this$0`.dispatcher) {
            `this$0`.saveDialingCodeUseCase(dialingCode = `$dialingCode`)
        }
        val countryCodeJob = `this$0`.viewModelScope.async(`this$0`.dispatcher) {
            `this$0`.saveCountryCodeUseCase(countryCode = `$countryCode`)
        }
        val phoneVerifiedJob = `this$0`.viewModelScope.async(`this$0`.dispatcher) {
            Logger.log("SloLogin: SavePhoneVerifiedUseCase")
            `this$0`.savePhoneVerifiedUseCase()
        }
        val fcmTokenJob = `this$0`.viewModelScope.async(`this$0`.dispatcher) { `this$0`.updateFcmTokenUseCase.fetchFcmToken(`$appState`.id) }

        // All eight tasks run concurrently; loading ends once every one has finished.
        awaitAll(
            phoneJob,
            dialingCodeJob,
            countryCodeJob,
            phoneVerifiedJob,
            fcmTokenJob,
            `this$0`.viewModelScope.async(`this$0`.dispatcher) { `this$0`.updateLastLoginAtUseCase.clearAppState(`$appState`.id) },
            `this$0`.viewModelScope.async(`this$0`.dispatcher) { `this$0`.updateTimeZoneUseCase.clearSetting(`$appState`.id) },
            `this$0`.viewModelScope.async(`this$0`.dispatcher) { `this$0`.updateLocation(`$appState`.id) },
        )
        `this$0`._isLoading.emit(false)
        // Runs only after the flag is cleared, and switches to the main dispatcher whatever
        // context invoke was running on.
        withContext(Dispatchers.Main) { `$onComplete`() }
    }
}
