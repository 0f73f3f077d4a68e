package app.chat

import logging.Logger2
import app.model.LoadResult
import app.store.DocumentData
import jp.nornevik.slo.common.models.AppState

class AppStateFlow3(
    private val upstream: ek.g_2<DocumentData>
) : ek.g_2<LoadResult.Success> {

    override suspend fun a(collector: ek.h<LoadResult.Success>) {
        upstream.a(AppStateCollector(collector))
    }

    // Logs the document, maps it to an AppState (empty one if missing) and emits it
    class AppStateCollector(
        private val collector: ek.h<LoadResult.Success>
    ) : ek.h<DocumentData> {

        override suspend fun c(value: DocumentData) {
            Logger2.info("SloLogin: getAppState success: ${value.summary()}")
            Logger2.info("SloLogin: getAppState success: ${value.parse(AppState::class.java) ?: AppState()}")
            // A missing or unparseable document becomes a default AppState, so downstream always
            // receives a Success, never an error for absent data.
            val state = value.parse(AppState::class.java) ?: AppState()
            collector.c(LoadResult.Success(state = state))
        }
    }
}
