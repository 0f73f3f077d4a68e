/*
 * Streams LoadResult for the repository's current uid: with a non-empty uid it runs fromNetwork
 * first, then collects the cache flow; otherwise it emits one LoadResult.Empty. Failures,
 * including those from fromNetwork, go to ErrorStateEmitter with the collector.
 */
package app.geocode

import app.chat.AppStateDataRepository
import app.chat.ErrorStateEmitter
import app.model.LoadResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart

class AppStateFlowUseCase(
    val appStateDataRepository: AppStateDataRepository,
) {
    operator fun invoke() = observeAppState()

    fun observeAppState(): Flow<LoadResult> {
        // The uid is read once, when the flow is built, and not again on each collection.
        val uid = appStateDataRepository.getUid()

        val flow =
            if (!uid.isNullOrEmpty()) {
                appStateDataRepository.emitCache()
                    .onStart { appStateDataRepository.fromNetwork(userId = uid) }
            } else {
                flowOf(LoadResult.Empty)
            }

        return flow.catch { ErrorStateEmitter()(this, it) }
    }
}
