package app.chat

import auth.result.ResetResult
import auth.result.SessionResult
import auth.result.SignInResult
import kotlinx.coroutines.flow.Flow

/**
 * The sign-in service as the use cases reach it; GoogleAuthManager implements it over Firebase Auth.
 */
interface UserCredentialRepository {
    fun currentUserId(): String?
    fun signInWithEmailAndPassword(email: String, password: String): Flow<SignInResult>
    fun signUpWithEmailAndPassword(email: String, password: String): Flow<ResetResult>
    fun sendPasswordResetEmail(email: String): Flow<Boolean>
    fun sendEmailVerification(): Flow<Boolean>
    suspend fun signOut()
    fun getMultiFactorSession(): Flow<SessionResult>
}
