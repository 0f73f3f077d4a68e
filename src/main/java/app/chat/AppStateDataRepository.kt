package app.chat

import app.model.LoadResult
import kotlinx.coroutines.flow.Flow

/**
 * The app state of the signed-in user (appStates/{uid}) as the use cases reach it; AppStateWriter
 * implements it.
 */
interface AppStateDataRepository {
    fun getUid(): String?
    fun emitCache(): Flow<LoadResult>
    suspend fun fromNetwork(userId: String)
}
