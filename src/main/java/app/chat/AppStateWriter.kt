package app.chat

import app.data.Account2
import app.profile.update.SetEmailVerifiedAction
import app.profile.update.SetFcmTokenAction
import app.core.Cache
import app.model.LoadResult
import app.profile.update.setOnboard
import app.profile.update.setPhoneVerified
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.SetOptions
import jp.nornevik.slo.common.models.AppState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await
import logging.Logger2

class AppStateWriter(
    val appStates: CollectionReference,
    val appStateCache: Cache<Account2>,
    val auth: FirebaseAuth,
): AppStateDataRepository {
    override fun getUid(): String? = auth.currentUser?.uid

    /**
     * The cached app state of the signed-in user.
     */
    override fun emitCache(): Flow<LoadResult> = AppStateFlow2(appStateCache.data).map { LoadResult.Success(it) }

    /**
     * Reads appStates/{userId} once and keeps it in the cache; a missing document is a default
     * app state with this id.
     */
    override suspend fun fromNetwork(userId: String) {
        val state = appStates.document(userId).get().await().toObject(AppState::class.java) ?: AppState(id = userId)
        Logger2.info("From Network: $state")
        save(state)
    }

    suspend fun save(state: AppState) {
        appStateCache.updateData {
            it.toBuilder().setId(state.id).setOnboard(state.onboard).setFcmToken(state.fcmToken)
                .setIsEmailVerified(state.isEmailVerified).setIsPhoneVerified(state.isPhoneVerified).build()
        }
    }

    /**
     * The cache is updated before the merge write, so the new token stays in the cache even if the
     * write fails. Errors are only logged.
     */
    suspend fun saveFcmToken(uid: String, token: String) = try {
        appStateCache.updateData { SetFcmTokenAction(token)(it) }
        appStates.document(uid).set(mapOf("fcmToken" to token), SetOptions.merge()).await()
        Logger2.info("saveFcmToken")
    }
    catch (e: Exception) {
        Logger2.error(e)
    }

    /**
     * Unlike saveFcmToken, failures reach the caller, and by then the cache already holds true.
     */
    suspend fun saveIsEmailVerified(uid: String) {
        appStateCache.updateData { SetEmailVerifiedAction(true)(it) }
        appStates.document(uid).set(mapOf("isEmailVerified" to true), SetOptions.merge()).await()
        Logger2.info("saveIsEmailVerified")
    }

    suspend fun saveIsPhoneVerified(uid: String) {
        appStateCache.updateData { it.setPhoneVerified(true) }
        appStates.document(uid).set(mapOf("isPhoneVerified" to true), SetOptions.merge()).await()
        Logger2.info("saveIsPhoneVerified")
    }

    suspend fun saveLastLoginAt(uid: String) = try {
        // The server assigns the time, and the cache is not touched.
        appStates.document(uid).set(mapOf("lastLoginAt" to FieldValue.serverTimestamp()), SetOptions.merge()).await()
        Logger2.info("saveLastLoginAt")
    }
    catch (e: Exception) {
        Logger2.error(e)
    }

    suspend fun saveOnboard(uid: String, onboard: Boolean) {
        try {
            // An empty uid skips both the cache update and the write.
            if (uid.isNotEmpty()) {
                appStateCache.updateData { it.setOnboard(onboard) }
                appStates.document(uid).set(mapOf("onboard" to onboard), SetOptions.merge()).await()
            }
        }
        catch (e: Exception) {
            Logger2.error(e)
        }
    }

    // Writes the id first, then hands back a flow holding the result.
    suspend fun saveUserId(uid: String): Flow<Boolean> {
        appStates.document(uid).set(mapOf("id" to uid), SetOptions.merge()).await()
        // A failed write throws above, so this flow only ever carries true.
        return flowOf(true)
    }
}
