/*
 * Follows one account through EmailVerificationViewModel: it resends the verification mail, checks
 * verification before and after the mail's action code is applied, and then saves the verified
 * state to Firestore.
 */
package jp.nornevik.slo.login

import com.google.firebase.auth.FirebaseAuth
import jp.nornevik.slo.modules.login.viewmodels.EmailVerificationViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J6: the verification mail, the wait for its link, then the saved flag (branch 4 of the app's map). */
@RunWith(RobolectricTestRunner::class)
class EmailVerificationTest {
    @Before
    fun reset() = resetStandIns()

    @Test
    fun verifiedOnlyAfterTheMailLinkIsFollowed() {
        val uid = createAccount("ver@example.com", "secret1")
        val vm = viewModelComponent().viewModel<EmailVerificationViewModel>()
        val auth = FirebaseAuth.getInstance()
        vm.resendEmailVerificationLink("ver@example.com")
        idleUntil { auth.sentEmails.isNotEmpty() }
        // single() also fails the test unless exactly one mail was sent.
        assertEquals("VERIFY_EMAIL", auth.sentEmails.single().kind)

        vm.checkEmailVerification()
        // About 1.5 s pass with the looper running, so a check that would report success too early
        // has time to do so before false is asserted.
        val end = System.currentTimeMillis() + 1500
        idleUntil { System.currentTimeMillis() > end }
        assertFalse(vm.verificationResultState.value)

        // Applying the code from the sent mail is the step that marks the email verified.
        auth.applyActionCode(auth.sentEmails.single().code)
        idleUntil { vm.verificationResultState.value }

        vm.onEmailVerified("ver@example.com")
        idleUntil { vm.reVerifyState.value }
        assertEquals(true, document("appStates", uid)!!["isEmailVerified"])
        assertEquals("ver@example.com", document("settings", uid)!!["email"])
    }
}
