// Stand-in written for this project, not play-services-auth: see Identity.
package com.google.android.gms.auth.api.identity

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.GoogleAuthProvider
import standin.StandInTasks

/**
 * Answers one-tap sign-in from the test account set on Identity, and beginSignIn fails with
 * CANCELED when no account matches. getSignInCredentialFromIntent ignores its intent, unlike the
 * public client, which reads the credential from it, and marks the account authorized.
 */
class SignInClient internal constructor(private val context: Context) {

    /** The pending intent opens nothing real: its result intent is read by getSignInCredentialFromIntent. */
    fun beginSignIn(request: BeginSignInRequest): Task<BeginSignInResult> = StandInTasks.call {
        val account = Identity.testAccount
        val options = request.googleIdTokenRequestOptions
        if (account == null || !options.isSupported || (options.filterByAuthorizedAccounts && !account.authorized)) {
            throw ApiException(Status(CommonStatusCodes.CANCELED, "Cannot find a matching credential."))
        }
        val intent = Intent(ACTION).setPackage(context.packageName)
        BeginSignInResult(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE))
    }

    /** The chosen account: the test account (an ApiException when there is none). */
    fun getSignInCredentialFromIntent(data: Intent?): SignInCredential {
        val account = Identity.testAccount
            ?: throw ApiException(Status(CommonStatusCodes.INTERNAL_ERROR, "No credential in the result."))
        account.authorized = true
        return SignInCredential(account.email, account.displayName, GoogleAuthProvider.standInIdToken(account.email))
    }

    fun signOut(): Task<Void> = StandInTasks.run { }

    private companion object {
        const val ACTION = "com.google.android.gms.auth.api.identity.STAND_IN_SIGN_IN"
    }
}

class BeginSignInResult internal constructor(val pendingIntent: PendingIntent)

class SignInCredential internal constructor(val id: String, val displayName: String?, val googleIdToken: String?)
