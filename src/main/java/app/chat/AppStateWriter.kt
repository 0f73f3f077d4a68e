package app.chat

import app.data.Account2
import app.profile.update.SetEmailVerifiedAction
import app.profile.update.SetFcmTokenAction
import app.profile.update.SetOnboardLambda
import app.profile.update.SetPhoneVerifiedLambda
import c6.await2
import com.google.firebase.auth.FirebaseAuth
import flow.Flow
import flow.ListFlow
import kc.CollectionReference
import kc.FirestoreWriteOptions
import kc.ServerTimestamp
import q3.Cache
import logging.Logger2

class AppStateWriter(
    private val appStates: CollectionReference,
    private val appStateCache: Cache<Account2>,
    private val auth: FirebaseAuth,
): CommentsScreenKt {
    /**
     * The cache is updated before the merge write, so the new token stays in the cache even if the
     * write fails. Errors are only logged.
     */
    suspend fun saveFcmToken(uid: String, token: String) = try {
        appStateCache.execute(SetFcmTokenAction(token))
        appStates.document(uid).set(mapOf("fcmToken" to token), FirestoreWriteOptions.merge).await2()
        Logger2.info("saveFcmToken")
    }
    catch (e: Exception) {
        Logger2.error(e)
    }

    /**
     * Unlike saveFcmToken, failures reach the caller, and by then the cache already holds true.
     */
    suspend fun saveIsEmailVerified(uid: String) {
        appStateCache.execute(SetEmailVerifiedAction(true))
        appStates.document(uid).set(mapOf("isEmailVerified" to true), FirestoreWriteOptions.merge).await2()
        Logger2.info("saveIsEmailVerified")
    }

    suspend fun saveIsPhoneVerified(uid: String) {
        appStateCache.execute(SetPhoneVerifiedLambda(true))
        appStates.document(uid).set(mapOf("isPhoneVerified" to true), FirestoreWriteOptions.merge).await2()
        Logger2.info("saveIsPhoneVerified")
    }

    suspend fun saveLastLoginAt(uid: String) = try {
        // The server assigns the time, and the cache is not touched.
        appStates.document(uid).set(mapOf("lastLoginAt" to ServerTimestamp), FirestoreWriteOptions.merge).await2()
        Logger2.info("saveLastLoginAt")
    }
    catch (e: Exception) {
        Logger2.error(e)
    }

    suspend fun saveOnboard(uid: String, onboard: Boolean) {
        try {
            // An empty uid skips both the cache update and the write.
            if (uid.isNotEmpty()) {
                appStateCache.execute(SetOnboardLambda(onboard))
                appStates.document(uid).set(mapOf("onboard" to onboard), FirestoreWriteOptions.merge).await2()
            }
        }
        catch (e: Exception) {
            Logger2.error(e)
        }
    }

    // Writes the id first, then hands back a flow holding the result.
    suspend fun saveUserId(uid: String): Flow<Boolean> {
        appStates.document(uid).set(mapOf("id" to uid), FirestoreWriteOptions.merge).await2()
        // A failed write throws above, so this flow only ever carries true.
        return ListFlow(true)
    }
}
