/*
 * Turns each Account2 from the upstream flow into an AppState, one to one and in order; nothing is
 * buffered, so every collect starts a fresh collection of upstream.
 */
package app.chat

import app.data.Account2
import jp.nornevik.slo.common.models.AppState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppStateFlow2(private val upstream: Flow<Account2>) : Flow<AppState> {
    override suspend fun collect(collector: FlowCollector<AppState>) {
        upstream.collect(AppStateCollector(collector))
    }

    private class AppStateCollector(private val collector: FlowCollector<AppState>) :
        FlowCollector<Account2> {
        override suspend fun emit(value: Account2) {
            val state: AppState = value.run {
                // Arguments are positional, so their order must match the AppState constructor
                // parameters.
                AppState(
                    id,
                    isOnboard,
                    fcmToken,
                    isEmailVerified,
                    isPhoneVerified
                )
            }
            collector.emit(state)
        }
    }
}
