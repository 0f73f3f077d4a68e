/*
 * Turns a successful load result into the cached app state: the AppState result is mapped to an
 * Account2 record, written over the cache contents, and then logged.
 */
package app.chat

import logging.Logger
import app.data.Account2
import app.model.LoadResult
import jp.nornevik.slo.common.models.AppState

class AppStateCollector(
    private val repository: AppStateWriter
) {
    suspend operator fun invoke(value: Any?) {
        // Null and every value that is not a Success are ignored without a trace.
        if (value is LoadResult.Success) {
            repository.appStateCache.updateData {
                value.result.toAppState()
            }
            Logger.info("From Network: " + value.result.toAppState())
        }
    }
}

// The app state as the cache keeps it.
fun AppState.toAppState(): Account2 =
    Account2.newBuilder()
        .setId(id)
        .setOnboard(onboard)
        .setFcmToken(fcmToken)
        .setIsEmailVerified(isEmailVerified)
        .setIsPhoneVerified(isPhoneVerified)
        .build()
