package jp.nornevik.slo.login

import app.cache.CredentialHolder
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J10: logging out signs the user out (LogoutConfirmationViewModel is not in the build yet; its
 * map branch logs out through CredentialHolder over the app's auth repository).
 */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    @Before
    fun reset() = resetStandIns()

    @Test
    fun logoutSignsOut() {
        createAccount("out@example.com", "secret1")
        val logout = CredentialHolder(viewModelComponent().authRepository())
        var done = false
        Thread { runBlocking { logout() }; done = true }.start()
        idleUntil { done }
        assertNull(FirebaseAuth.getInstance().currentUser)
    }
}
