package jp.nornevik.slo.login

import android.app.Activity
import app.auth.PhoneAuthHelper
import app.geocode.CredentialCheckUseCase
import app.otp.OtpState
import auth.result.SignInResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.MultiFactorResolver
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneMultiFactorInfo
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * J8 and J9: enrolling a phone as second factor with the SMS code, and the second-factor sign-in,
 * through PhoneAuthHelper as OtpActivity's injector builds it.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneSecondFactorTest {
    private val phone = "+819012345678"
    private val activity: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    @Before
    fun reset() = resetStandIns()


    private fun enrol(code: String? = null): PhoneAuthHelper = enrolPhone(activity, phone, code)

    private fun secondFactorChallenge(): MultiFactorResolver {
        FirebaseAuth.getInstance().signOut()
        val result = await { CredentialCheckUseCase(viewModelComponent().authRepository())("p@example.com", "secret1").first() }
        return (result as SignInResult.RequireSecondFactor).resolver
    }

    @Test
    fun enrolsThePhoneWithTheSentCode() {
        createAccount("p@example.com", "secret1", verified = true)
        assertEquals(OtpState.Dismissed, enrol().state.value)
        val factor = FirebaseAuth.getInstance().currentUser!!.multiFactor.enrolledFactors.single()
        assertEquals(phone, (factor as PhoneMultiFactorInfo).phoneNumber)
    }

    @Test
    fun wrongCodeDoesNotEnrol() {
        createAccount("p@example.com", "secret1", verified = true)
        val wrong = "x"
        assertEquals(OtpState.Cancelled, enrol(wrong).state.value)
        assertTrue(FirebaseAuth.getInstance().currentUser!!.multiFactor.enrolledFactors.isEmpty())
    }

    @Test
    fun secondFactorSignInWithTheSentCode() {
        val uid = createAccount("p@example.com", "secret1", verified = true)
        enrol()
        val resolver = secondFactorChallenge()
        assertNull(FirebaseAuth.getInstance().currentUser)
        val helper = phoneAuthHelper()
        helper.sendOtpForSignIn(true, activity, resolver.session, resolver)
        idleUntil { helper.state.value == OtpState.Verified }
        await { helper.verifyOtpAndSignIn(PhoneAuthProvider.sentCodes.getValue(phone), resolver) }
        idleUntil { helper.state.value == OtpState.Hidden }
        assertEquals(uid, FirebaseAuth.getInstance().currentUser!!.uid)
    }

    @Test
    fun secondFactorSignInWithAWrongCodeFails() {
        createAccount("p@example.com", "secret1", verified = true)
        enrol()
        val resolver = secondFactorChallenge()
        val helper = phoneAuthHelper()
        helper.sendOtpForSignIn(true, activity, resolver.session, resolver)
        idleUntil { helper.state.value == OtpState.Verified }
        await { helper.verifyOtpAndSignIn("000000x", resolver) }
        idleUntil { helper.state.value == OtpState.Loading }
        assertNull(FirebaseAuth.getInstance().currentUser)
    }
}
