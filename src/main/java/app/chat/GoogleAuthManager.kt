package app.chat

import com.google.firebase.auth.FirebaseAuth
import playservices.await

class GoogleAuthManager(
    private var oneTapClient: y7.c_2,
    signInClient: a8.a_2,
    private var googleSignInRequest: y7.a_2,
    private var googleSignUpRequest: y7.a_2,
    private val auth: FirebaseAuth
) : UserCredentialRepository {

    suspend fun signOut() {
        // Waits for the one-tap sign-out to finish before signing out of FirebaseAuth.
        oneTapClient.signOut().await()
        auth.signOut()
    }
}
