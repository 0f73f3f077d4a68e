/*
 * Runs ResetPasswordAction against ResetPasswordViewModel for a registered email and an unknown
 * one, then checks isSendSuccess and the mails recorded in FirebaseAuth.getInstance().sentEmails.
 */
package jp.nornevik.slo.login

import androidx.compose.runtime.mutableStateOf
import app.login.screens.ResetPasswordAction
import com.google.firebase.auth.FirebaseAuth
import jp.nornevik.slo.modules.login.viewmodels.ResetPasswordViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J4: the reset screen's send button, through the view model the app's map builds. */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordTest {
    @Before
    fun reset() = resetStandIns()

    private fun send(email: String): ResetPasswordViewModel {
        val vm = viewModelComponent().viewModel<ResetPasswordViewModel>()
        // Invokes the action directly, as the send button would, with the email held in the second
        // state value.
        ResetPasswordAction(vm, mutableStateOf(false), mutableStateOf(email))()
        // Waiting for loading to start before waiting for it to end keeps the initial false value
        // from ending the wait early.
        waitFor { vm.isLoading.value }
        idleUntil { !vm.isLoading.value }
        return vm
    }

    @Test
    fun sendsTheResetMail() {
        createAccount("reset@example.com", "secret1")
        val vm = send("reset@example.com")
        idleUntil { vm.isSendSuccess.value == true }
        assertEquals(listOf("reset@example.com" to "PASSWORD_RESET"), FirebaseAuth.getInstance().sentEmails.map { it.email to it.kind })
    }

    @Test
    fun unknownEmailIsNotSent() {
        val vm = send("nobody@example.com")
        // For an unknown email, isSendSuccess is expected to be false once loading ends, with no
        // mail sent.
        assertEquals(false, vm.isSendSuccess.value)
        assertTrue(FirebaseAuth.getInstance().sentEmails.isEmpty())
    }
}
