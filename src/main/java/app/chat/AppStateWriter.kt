/*
 * Keeps a signed-in user's app state in two places: a local Cache<Account2> and the appStates
 * Firestore collection, keyed by user id. Reads go through emitCache, or through fromNetwork,
 * which loads the remote document and passes it to save. Most setters update the cache first and
 * then merge a single field into appStates/{uid}, so the document's other fields are left as they
 * are. saveFcmToken, saveLastLoginAt and saveOnboard log failures and swallow them, while
 * saveIsEmailVerified, saveIsPhoneVerified and saveUserId let exceptions reach the caller.
 */
package app.chat

import app.data.Account2
import app.profile.update.SetEmailVerifiedAction
import app.profile.update.SetFcmTokenAction
import app.profile.update.setOnboard
import app.profile.update.setPhoneVerified
import kotlinx.coroutines.tasks.await
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.SetOptions
import app.core.Cache
import app.model.LoadResult
import jp.nornevik.slo.common.models.AppState
import logging.Logger2

class AppStateWriter(
    internal val appStates: CollectionReference,
    internal val appStateCache: Cache<Account2>,
    internal val auth: FirebaseAuth,
): AppStateDataRepository {
    /**
     * Null when no user is signed in.
     */
    override fun getUid(): String? = auth.currentUser?.uid

    /**
     * The cached app state (AppStateFlow2), or the appStates document when the cache holds no
     * id and token (AppStateFlow).
     */
    override fun emitCache(): Flow<LoadResult> = flow {
        // A signed-out user turns into an empty uid rather than null, so AppStateFlow always
        // receives a String.
        val uid = getUid().orEmpty()
        AppStateFlow2(appStateCache.data).collect { fromCache ->
            with(AppStateFlow(this@AppStateWriter, uid)) { emitState(fromCache) }
        }
    }

    /**
     * Reads appStates/{userId} once and keeps it in the cache; a missing document is an empty
     * app state.
     */
    override suspend fun fromNetwork(userId: String) {
        try {
            // toObject returns null for a document that does not exist, so the default AppState()
            // stands in for it.
            val state = appStates.document(userId).get().await().toObject(AppState::class.java) ?: AppState()
            save(LoadResult.Success(state))
        } catch (e: Exception) {
            // The error is logged and then rethrown, so nothing reaches the cache and the caller
            // still sees the failure.
            AppStateErrorHandler().log()
            throw e
        }
    }

    // A loaded app state goes into the cache (AppStateCollector).
    suspend fun save(state: LoadResult) = AppStateCollector(this)(state)

    /**
     * If the cache update succeeds but the Firestore write fails, the cache keeps the new token
     * and the error is only logged.
     */
    suspend fun saveFcmToken(uid: String, token: String) = try {
        appStateCache.updateData(SetFcmTokenAction(token)::invoke)
        appStates.document(uid).set(mapOf("fcmToken" to token), SetOptions.merge()).await()
        Logger2.info("saveFcmToken")
    }
    catch (e: Exception) {
        Logger2.error(e)
    }

    /**
     * There is no try here: a failed remote write propagates after the cache has already been
     * marked verified.
     */
    suspend fun saveIsEmailVerified(uid: String) {
        appStateCache.updateData(SetEmailVerifiedAction(true)::invoke)
        appStates.document(uid).set(mapOf("isEmailVerified" to true), SetOptions.merge()).await()
        Logger2.info("saveIsEmailVerified")
    }

    suspend fun saveIsPhoneVerified(uid: String) {
        appStateCache.updateData { it.setPhoneVerified(true) }
        appStates.document(uid).set(mapOf("isPhoneVerified" to true), SetOptions.merge()).await()
        Logger2.info("saveIsPhoneVerified")
    }

    suspend fun saveLastLoginAt(uid: String) = try {
        // The timestamp is filled in by the Firestore server rather than the device clock, and the
        // cache is not touched.
        appStates.document(uid).set(mapOf("lastLoginAt" to FieldValue.serverTimestamp()), SetOptions.merge()).await()
        Logger2.info("saveLastLoginAt")
    }
    catch (e: Exception) {
        Logger2.error(e)
    }

    suspend fun saveOnboard(uid: String, onboard: Boolean) {
        try {
            // An empty uid skips both the cache and the remote write without any error.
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
        // A failed write throws before any flow is returned, so the returned flow only ever emits
        // true.
        appStates.document(uid).set(mapOf("id" to uid), SetOptions.merge()).await()
        return flowOf(true)
    }
}
