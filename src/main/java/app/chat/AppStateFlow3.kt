/*
 * Wraps a Firestore document stream so that each snapshot is logged and emitted as an AppState
 * inside LoadResult.Success. The outer flow only routes the upstream through AppStateCollector.
 */
package app.chat

import logging.Logger2
import app.model.LoadResult
import com.google.firebase.firestore.DocumentSnapshot as DocumentData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import jp.nornevik.slo.common.models.AppState

class AppStateFlow3(
    private val upstream: Flow<DocumentData>
) : Flow<LoadResult.Success> {

    override suspend fun collect(collector: FlowCollector<LoadResult.Success>) {
        upstream.collect(AppStateCollector(collector))
    }

    // Logs the document, maps it to an AppState (empty one if missing) and emits it
    class AppStateCollector(
        private val collector: FlowCollector<LoadResult.Success>
    ) : FlowCollector<DocumentData> {

        override suspend fun emit(value: DocumentData) {
            Logger2.info("SloLogin: getAppState success: ${value.data}")
            Logger2.info("SloLogin: getAppState success: ${value.toObject(AppState::class.java) ?: AppState()}")
            // The document is parsed again after logging. A null result falls back to a default
            // AppState, so Success always carries a state.
            val state = value.toObject(AppState::class.java) ?: AppState()
            collector.emit(LoadResult.Success(result = state))
        }
    }
}
