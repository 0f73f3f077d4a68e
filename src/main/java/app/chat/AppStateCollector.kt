package app.chat

import logging.Logger
import mapper.toAppState
import model.LoadResult

class AppStateCollector(
    private val repository: AppState_Repository
) {
    suspend operator fun invoke(value: Any?) {
        // Anything other than a success, including null, leaves the cache unchanged.
        if (value is LoadResult.Success) {
            repository.appStateCache.update {
                value.result.toAppState()
            }
            Logger.info("From Network: " + value.result.toAppState())
        }
    }
}
