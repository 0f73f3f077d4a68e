/*
 * Tests Google sign-in through GoogleSignInActivity and GoogleSignInViewModel, with
 * Identity.setTestAccount choosing which Google account, if any, the one-tap flow returns. The
 * activity test answers the activity's intent-sender request itself, and the view-model tests
 * watch oneTapSignInResult and signUpResult.
 */
package jp.nornevik.slo.login

import android.app.Activity
import android.content.Intent
import auth.AuthResult
import auth.AuthStatus
import com.google.android.gms.auth.api.identity.Identity
import com.google.firebase.auth.FirebaseAuth
import jp.nornevik.slo.modules.login.google.GoogleSignInActivity
import jp.nornevik.slo.modules.login.google.GoogleSignInViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J7: Google one-tap sign-in, then the Firebase sign-in with its ID token, from GoogleSignInActivity and its view model. */
@RunWith(RobolectricTestRunner::class)
class GoogleSignInTest {
    @Before
    fun reset() = resetStandIns()

    /**
     * Clears the Google account after each test; noGoogleAccountFailsSignUp depends on no account
     * being set.
     */
    @After
    fun noAccount() = Identity.setTestAccount(null)

    /** Branch 6 of the app's view-model map. */
    private fun viewModel() = viewModelComponent().viewModel<GoogleSignInViewModel>()

    /** From GoogleSignInActivity: the one-tap picker's answer (given as the activity's result) signs in to Firebase. */
    @Test
    fun signsInWithTheGoogleAccount() {
        Identity.setTestAccount("g@example.com", "G", authorized = true)
        val activity = Robolectric.buildActivity(GoogleSignInActivity::class.java).setup().get()
        // The test waits until the activity has launched the one-tap picker, then answers that
        // request with its own request code, RESULT_OK and an empty Intent.
        idleUntil { shadowOf(activity).lastIntentSenderRequest != null }
        @Suppress("DEPRECATION")
        shadowOf(activity).callOnActivityResult(shadowOf(activity).lastIntentSenderRequest.requestCode, Activity.RESULT_OK, Intent())
        // The activity is expected to finish with RESULT_OK once the Firebase sign-in has set the
        // current user.
        idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("g@example.com", FirebaseAuth.getInstance().currentUser!!.email)
    }

    @Test
    fun newGoogleAccountIsOfferedSignUp() {
        // The account is set without authorized = true, and one-tap sign-in is expected to stay at
        // Loading rather than succeed, after which sign-up is expected to succeed.
        Identity.setTestAccount("new@example.com")
        val vm = viewModel()
        vm.oneTapSignIn()
        idleUntil { vm.oneTapSignInResult.value != null }
        assertEquals(AuthStatus.Loading, vm.oneTapSignInResult.value)
        vm.signUpWithGoogle()
        idleUntil { vm.signUpResult.value != null }
        assertTrue(vm.signUpResult.value is AuthResult.Success)
    }

    @Test
    fun noGoogleAccountFailsSignUp() {
        val vm = viewModel()
        // With no Google account set, sign-up is expected to fail and leave no Firebase user.
        vm.signUpWithGoogle()
        idleUntil { vm.signUpResult.value != null }
        assertTrue(vm.signUpResult.value is AuthResult.Failure)
        assertNull(FirebaseAuth.getInstance().currentUser)
    }
}
