/*
 * Supplies the app state to a LoadResult collector, reusing a cached state when it is complete and
 * otherwise streaming the user's Firestore document, saving each result through the repository.
 */
package app.chat

import app.model.LoadResult
import jp.nornevik.slo.common.models.AppState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import logging.Logger2
import com.google.firebase.firestore.ktx.snapshots

class AppStateFlow(
    private val repository: AppStateWriter, // リポジトリ（データ取得を担当）
    private val uid: String // ユーザーID
) {
    /**
     * Must be called inside a flow builder in this class's scope; a cached state with an empty id
     * or fcmToken counts as incomplete.
     */
    suspend fun FlowCollector<LoadResult>.emitState(fromCache: AppState) {
        if (fromCache.id.isNotEmpty() && fromCache.fcmToken.isNotEmpty()) {
            val result = flowOf(LoadResult.Success(fromCache))
            Logger2.log("From Cache: $fromCache") // キャッシュからのデータをログ出力
            result.collect { this@emitState.emit(it) }
        } else {
            // IDかFCMトークンが空の場合はFirestoreから取得する
            val result = AppStateFlow3(repository.appStates.document(uid).snapshots())
                .catch { e -> emit(LoadResult.Failure(exception = e as? Exception)) }
                .onEach { state -> repository.save(state) }
            result.collect { this@emitState.emit(it) }
        }
    }
}
