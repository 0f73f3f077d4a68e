/*
 * Drives email sign-in, sign-up and app-state loading through LoginViewModel and
 * CreateAccountViewModel taken from the view-model component, then checks their state flows, the
 * current Firebase user and the Firestore documents. Each test creates any account it needs, calls
 * one view-model method and then waits on that view model's flags, because the results arrive
 * asynchronously rather than as return values.
 */
package jp.nornevik.slo.login

import app.model.LoadResult
import auth.result.AuthError
import auth.result.AuthErrorType
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import jp.nornevik.slo.modules.login.viewmodels.CreateAccountViewModel
import jp.nornevik.slo.modules.login.viewmodels.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J3 and J5: email sign-in and sign-up, through the view models of the app's map (branches 9 and 3).
 */
@RunWith(RobolectricTestRunner::class)
class EmailAccountTest {
    /**
     * Runs before every test, so each test starts from resetStandIns() rather than from another
     * test's accounts and documents.
     */
    @Before
    fun reset() = resetStandIns()

    private fun loginViewModel() = viewModelComponent().viewModel<LoginViewModel>()

    private fun createAccountViewModel() = viewModelComponent().viewModel<CreateAccountViewModel>()

    /**
     * Signs in through a fresh LoginViewModel and returns it once its loading has started and then
     * ended.
     */
    private fun signIn(email: String, password: String): LoginViewModel {
        // Signing out first means any current user afterwards comes from this view model's
        // sign-in, not from an earlier one.
        FirebaseAuth.getInstance().signOut()
        val vm = loginViewModel()
        vm.signIn(email, password)
        // Waiting for isLoading to turn true first stops the next wait from passing at once on the
        // initial false value, before the sign-in has begun.
        waitFor { vm.isLoading.value }
        idleUntil { !vm.isLoading.value }
        return vm
    }

    @Test
    fun signInOfANewAccountSavesItsStateAndSettings() {
        val uid = createAccount("new@example.com", "secret1")
        val vm = signIn("new@example.com", "secret1")
        // The account is not verified, so the sign-in is expected to ask for email verification;
        // onEmailVerification then reports completion through its callback before the documents
        // are read.
        idleUntil { vm.requireEmailVerification.value }
        var done = false
        vm.onEmailVerification("new@example.com") { done = true }
        idleUntil { done }
        // All three collections are keyed by the uid that createAccount returned.
        assertEquals(uid, document("appStates", uid)!!["id"])
        assertEquals("new@example.com", document("settings", uid)!!["email"])
        assertEquals(uid, document("users", uid)!!["id"])
    }

    @Test
    fun verifiedAccountWithoutPhoneIsAskedToEnrolOne() {
        createAccount("v@example.com", "secret1", verified = true)
        val vm = signIn("v@example.com", "secret1")
        // A verified account with no enrolled phone is expected to be asked to enrol one, and
        // isSignInFailed staying NONE shows that this prompt is not reported as a failure.
        idleUntil { vm.requireSecondFactorEnrollment.value }
        assertEquals(AuthErrorType.NONE, vm.isSignInFailed.value)
    }

    @Test
    fun wrongPasswordIsReported() {
        createAccount("a@example.com", "secret1")
        val vm = signIn("a@example.com", "wrong")
        idleUntil { vm.isSignInFailed.value != AuthErrorType.NONE }
        assertEquals(AuthErrorType.INVALID_PASSWORD, vm.isSignInFailed.value)
    }

    @Test
    fun unknownEmailIsReported() {
        val vm = signIn("nobody@example.com", "secret1")
        idleUntil { vm.isSignInFailed.value != AuthErrorType.NONE }
        assertEquals(AuthErrorType.EMAIL_NOT_REGISTERED, vm.isSignInFailed.value)
    }

    @Test
    fun loadedAppStateEndsTheLoading() {
        val uid = createAccount("state@example.com", "secret1", verified = true)
        // The test waits on write.isComplete so that loadAppState reads a document that is already
        // stored.
        val write = FirebaseFirestore.getInstance().collection("appStates").document(uid).set(mapOf("id" to uid, "onboard" to true))
        idleUntil { write.isComplete }
        val createVm = createAccountViewModel()
        // Both view models load the same document, and each is expected to end with Success and
        // with its loading flag cleared.
        createVm.loadAppState()
        idleUntil { createVm.appStateResult.value != null }
        assertTrue(createVm.appStateResult.value is LoadResult.Success)
        assertFalse(createVm.isLoading.value)
        val loginVm = loginViewModel()
        loginVm.loadAppState()
        idleUntil { loginVm.appStateResult.value != null }
        assertTrue(loginVm.appStateResult.value is LoadResult.Success)
        assertFalse(loginVm.isLoading.value)
    }

    @Test
    fun signUpCreatesTheAccount() {
        val vm = createAccountViewModel()
        vm.signUpWithEmailAndPassword("up@example.com", "Secret1!")
        idleUntil { vm.isSignUpSuccess.value }
        assertEquals("up@example.com", FirebaseAuth.getInstance().currentUser!!.email)
    }

    @Test
    fun signUpWithATakenEmailFails() {
        createAccount("taken@example.com", "secret1")
        // Signing out makes the failed sign-up start with no current user, so the null check at
        // the end shows that the failure signed nobody in.
        FirebaseAuth.getInstance().signOut()
        val vm = createAccountViewModel()
        vm.signUpWithEmailAndPassword("taken@example.com", "Secret1!")
        idleUntil { vm.signUpError.value != AuthError.NONE }
        assertEquals(AuthError.EMAIL_IN_USE, vm.signUpError.value)
        assertFalse(vm.isSignUpSuccess.value)
        assertTrue(FirebaseAuth.getInstance().currentUser == null)
    }
}
