// Stand-in written for this project, not play-services-auth (left out of the build: it needs
// Google Play services on the device). One-tap sign-in answers for the test account set with
// Identity.setTestAccount, with an ID token the FirebaseAuth stand-in accepts; with none set it
// fails as the real one does ("16: Cannot find a matching credential.").
package com.google.android.gms.auth.api.identity

import android.content.Context

object Identity {

    internal class TestAccount(val email: String, val displayName: String?, var authorized: Boolean)

    @Volatile
    internal var testAccount: TestAccount? = null

    /**
     * Stand-in only: the Google account on the "device", or none (null). [authorized] says whether
     * it has signed in to this app before (requests filtered by authorized accounts see only such).
     */
    @JvmStatic
    @JvmOverloads
    fun setTestAccount(email: String?, displayName: String? = null, authorized: Boolean = false) {
        testAccount = email?.let { TestAccount(it, displayName, authorized) }
    }

    @JvmStatic
    fun getSignInClient(context: Context): SignInClient = SignInClient(context.applicationContext)
}
