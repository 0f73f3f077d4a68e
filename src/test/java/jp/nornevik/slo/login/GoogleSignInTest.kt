package jp.nornevik.slo.login

import androidx.test.core.app.ApplicationProvider
import auth.AuthResult
import auth.AuthState
import auth.AuthStatus
import com.google.android.gms.auth.api.identity.Identity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import jp.nornevik.slo.modules.login.google.GoogleSignInViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J7: Google one-tap sign-in, then the Firebase sign-in with its ID token, as GoogleSignInActivity runs them. */
@RunWith(RobolectricTestRunner::class)
class GoogleSignInTest {
    @Before
    fun reset() = resetStandIns()

    @After
    fun noAccount() = Identity.setTestAccount(null)

    /** Branch 6 of the app's view-model map. */
    private fun viewModel() = viewModelComponent().viewModel<GoogleSignInViewModel>()

    @Test
    fun signsInWithTheGoogleAccount() {
        Identity.setTestAccount("g@example.com", "G", authorized = true)
        val vm = viewModel()
        vm.oneTapSignIn()
        idleUntil { vm.oneTapSignInResult.value != null }
        assertTrue(vm.oneTapSignInResult.value is AuthStatus.Success)
        val credential = Identity.getSignInClient(ApplicationProvider.getApplicationContext()).getSignInCredentialFromIntent(null)
        vm.signInWithGoogle(GoogleAuthProvider.getCredential(credential.googleIdToken, null))
        idleUntil { vm.signInResult.value != null }
        assertTrue(vm.signInResult.value is AuthState.Success)
        assertEquals("g@example.com", FirebaseAuth.getInstance().currentUser!!.email)
    }

    @Test
    fun newGoogleAccountIsOfferedSignUp() {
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
        vm.signUpWithGoogle()
        idleUntil { vm.signUpResult.value != null }
        assertTrue(vm.signUpResult.value is AuthResult.Failure)
        assertNull(FirebaseAuth.getInstance().currentUser)
    }
}
