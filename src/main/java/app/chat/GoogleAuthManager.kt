/*
 * Implements UserCredentialRepository over FirebaseAuth and Google One Tap, turning callback-style
 * operations into cold flows that run anew on each collection. Most methods hand the work to a
 * helper built around this manager, which reaches the clients, requests and auth through its
 * public properties. Sign-in state lives in FirebaseAuth, so currentUserId reflects whichever call
 * last changed it.
 */
package app.chat

import auth.result.ResetResult
import auth.AuthState
import auth.AuthStatus
import auth.result.SessionResult
import com.google.firebase.auth.AuthCredential
import auth.result.SignInResult
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await

class GoogleAuthManager(
    var oneTapClient: SignInClient,
    signInClient: GoogleSignInClient,
    var googleSignInRequest: BeginSignInRequest,
    var googleSignUpRequest: BeginSignInRequest,
    val auth: FirebaseAuth
) : UserCredentialRepository {

    override fun currentUserId(): String? = auth.currentUser?.uid

    override fun signInWithEmailAndPassword(email: String, password: String): Flow<SignInResult> =
        callbackFlow { FirebaseAuthLambda(this@GoogleAuthManager, email, password)(this) }

    /**
     * Uses flow with emitAll, so every value of the helper's flow is re-emitted in order.
     */
    override fun signUpWithEmailAndPassword(email: String, password: String): Flow<ResetResult> =
        flow { emitAll(EmailSignInAction(this@GoogleAuthManager, email, password)()) }

    override fun sendPasswordResetEmail(email: String): Flow<Boolean> =
        callbackFlow { PasswordResetLambda(this@GoogleAuthManager, email)(this) }

    /**
     * With no user, false is sent and no request is made; otherwise exactly one listener sends the
     * outcome.
     */
    override fun sendEmailVerification(): Flow<Boolean> = callbackFlow {
        val user = auth.currentUser
        if (user == null) trySend(false)
        user?.sendEmailVerification()
            ?.addOnSuccessListener { trySend(true) }
            ?.addOnFailureListener { trySend(false) }
        // Keeps the producer open so the listener's trySend can still deliver; the flow only ends
        // when the collector cancels.
        awaitClose()
    }

    fun oneTapSignInWithGoogle(): Flow<AuthStatus> =
        callbackFlow { GoogleOneTapLambda(this@GoogleAuthManager)(this) }

    fun signUpWithGoogle(): Flow<auth.AuthResult> =
        callbackFlow { GoogleSignUpCoroutine(this@GoogleAuthManager)(this) }

    fun firebaseAuthWithGoogle(credential: AuthCredential): Flow<AuthState> =
        callbackFlow { GoogleSignInCollector(this@GoogleAuthManager, credential).collect(this) }

    override fun getMultiFactorSession(): Flow<SessionResult> =
        callbackFlow { TokenRefreshAction(this@GoogleAuthManager).run(this) }

    /**
     * One Tap sign-out is awaited first; if it throws, FirebaseAuth stays signed in.
     */
    override suspend fun signOut() {
        oneTapClient.signOut().await()
        auth.signOut()
    }
}
