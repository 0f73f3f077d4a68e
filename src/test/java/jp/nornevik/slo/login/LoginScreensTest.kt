package jp.nornevik.slo.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.auth.OtpActivityContract
import app.otp.OtpPayload
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneMultiFactorInfo
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import jp.nornevik.slo.R
import jp.nornevik.slo.core.MainActivity
import jp.nornevik.slo.modules.login.otp.views.OtpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity

/** The sign-in screens in the app's nav host: MainActivity opened at a start route, as the splash opens it (on a phone-sized screen). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
abstract class NavHostTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    protected val auth: FirebaseAuth get() = FirebaseAuth.getInstance()

    @Before
    fun reset() = resetStandIns()

    protected fun text(id: Int): String = ApplicationProvider.getApplicationContext<android.app.Application>().getString(id)

    protected fun start(route: String): ActivityScenario<MainActivity> =
        ActivityScenario.launch<MainActivity>(
            Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("start_route", route),
        )

    /** Lets the screen and the stand-ins (which answer on the main looper) run until [done] holds, for at most 15 s. */
    protected fun settleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            compose.waitForIdle()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    protected fun waitForText(text: String, substring: Boolean = false) =
        settleUntil { compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

    /** Types into the screen's [index]th text field. */
    protected fun type(index: Int, value: String) = compose.onAllNodes(hasSetTextAction())[index].performTextInput(value)

    protected fun click(text: String) = compose.onNodeWithText(text).performClick()

    /** OtpActivity started with [intent], as the app starts it (OtpActivityContract): the code sent to [phone] (or [code]) is typed in. */
    protected fun enterOtp(intent: Intent, phone: String, code: String? = null): ActivityController<OtpActivity> {
        PhoneAuthProvider.sentCodes.clear()
        val otp = Robolectric.buildActivity(OtpActivity::class.java, intent).setup()
        // The screen takes the code once it tells that the code was sent (its countdown then runs,
        // after a short delay).
        waitForSnackbar(text(R.string.snackbar_msg_otp_sent_success))
        compose.onNode(hasSetTextAction() and hasAnySibling(hasText(text(R.string.text_header_otp))))
            .performTextInput(code ?: PhoneAuthProvider.sentCodes.getValue(phone))
        return otp
    }

    /** Waits for [text], moving the compose clock on (delays, and the snackbars shown before it). */
    protected fun waitForSnackbar(text: String) =
        settleUntil { compose.mainClock.advanceTimeBy(50); compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Once OtpActivity has finished, closes it and hands its result back to [caller] for the request it made. */
    protected fun returnOtpResult(caller: Activity, request: ShadowActivity.IntentForResult, otp: ActivityController<OtpActivity>) {
        settleUntil { otp.get().isFinishing }
        otp.pause().stop().destroy()
        shadowOf(caller).receiveResult(request.intent, shadowOf(otp.get()).resultCode, shadowOf(otp.get()).resultIntent)
    }

    protected fun logIn(email: String, password: String): ActivityScenario<MainActivity> {
        val scenario = start("LOGIN")
        waitForText(text(R.string.text_button_login))
        type(0, email)
        type(1, password)
        click(text(R.string.text_button_login))
        return scenario
    }
}

/** J3 and J6: an account whose email is not verified yet signs in and is sent the verification mail. */
class LoginScreenTest : NavHostTest() {
    @Test
    fun signInOfAnUnverifiedAccountAsksForTheEmailLink() {
        createAccount("new@example.com", "secret1")
        auth.signOut()
        logIn("new@example.com", "secret1")
        settleUntil { auth.sentEmails.isNotEmpty() }
        assertEquals("new@example.com" to "VERIFY_EMAIL", auth.sentEmails.first().let { it.email to it.kind })

        // Once the link is followed, the screen leaves its spinner for the login screen by itself.
        auth.applyActionCode(auth.sentEmails.first().code)
        waitForText(text(R.string.text_button_login))
    }

    @Test
    fun wrongPasswordShowsTheError() {
        createAccount("a@example.com", "secret1")
        auth.signOut()
        logIn("a@example.com", "wrong1")
        waitForText(text(R.string.text_sign_in_account_failed_invalid_pw_title))
    }
}

/** J4: the reset link from the login screen sends the reset mail. */
class ResetPasswordScreenTest : NavHostTest() {
    /** From the login screen's reset link, sends the reset form for [email]. */
    private fun sendResetLink(email: String) {
        start("LOGIN")
        waitForText(text(R.string.text_button_password_reset))
        click(text(R.string.text_button_password_reset))
        waitForText(text(R.string.text_description_password_reset))
        type(0, email)
        compose.onAllNodesWithText(text(R.string.text_button_password_reset))[0].performClick()
    }

    @Test
    fun resetLinkSendsTheMail() {
        createAccount("reset@example.com", "secret1")
        auth.signOut()
        sendResetLink("reset@example.com")
        settleUntil { auth.sentEmails.isNotEmpty() }
        assertEquals("reset@example.com" to "PASSWORD_RESET", auth.sentEmails.single().let { it.email to it.kind })
    }

    @Test
    fun failedSendIsToldAndCanBeRetried() {
        sendResetLink("nobody@example.com")
        waitForSnackbar(text(R.string.text_snackbar_message_password_reset_send_failed))
        compose.onNode(hasText(text(R.string.text_button_password_reset)) and hasClickAction()).assertIsEnabled()
    }
}

/** J11: the error start route shows the login error dialog. */
class LoginErrorScreenTest : NavHostTest() {
    @Test
    fun errorRouteShowsTheDialog() {
        start("ERROR")
        waitForText(text(R.string.text_sign_in_account_failed_message))
    }
}

/** J8: the enrolment screen sends the chosen country's full number to OtpActivity, then saves the enrolled phone. */
class PhoneEnrolmentScreenTest : NavHostTest() {
    @Test
    fun enrolledPhoneIsSaved() {
        val uid = createAccount("p@example.com", "secret1", verified = true)
        FirebaseFirestore.getInstance().collection("appStates").document(uid).set(mapOf("id" to uid, "onboard" to false))
        val scenario = start("PHONE_VERIFY")
        waitForText(text(R.string.verify_phone_number))
        click(text(R.string.app_bar_title_country_code_selection))
        waitForText(text(R.string.country_jp))
        click(text(R.string.country_jp))
        waitForText("+81", substring = true)
        type(0, "9012345678")
        compose.onAllNodesWithText(text(R.string.verify_phone_number))[1].performClick()
        compose.waitForIdle()
        lateinit var activity: MainActivity
        scenario.onActivity { activity = it }
        val otp = shadowOf(activity).nextStartedActivityForResult
        assertEquals("+819012345678", otp.intent.getStringExtra("otpPhoneNumber"))
        assertEquals(true, otp.intent.getBooleanExtra("isMultiFactorEnrollment", false))

        returnOtpResult(activity, otp, enterOtp(otp.intent, "+819012345678"))
        assertEquals("+819012345678", (auth.currentUser!!.multiFactor.enrolledFactors.single() as PhoneMultiFactorInfo).phoneNumber)
        settleUntil { document("settings", uid)?.let { it["phoneNumber"] != null && it["dialingCode"] != null && it["countryCode"] != null } == true }
        val settings = document("settings", uid)!!
        assertEquals(listOf("9012345678", "+81", "JP"), listOf(settings["phoneNumber"], settings["dialingCode"], settings["countryCode"]))
    }

    @Test
    fun wrongCodeDoesNotEnrol() {
        createAccount("p@example.com", "secret1", verified = true)
        val otp = enterOtp(enrolmentIntent("+819012345678"), "+819012345678", code = "000000")
        waitForSnackbar(text(R.string.snackbar_msg_otp_validation_fail))
        assertEquals(false, otp.get().isFinishing)
        assertTrue(auth.currentUser!!.multiFactor.enrolledFactors.isEmpty())
    }
}

/** The intent the enrolment screen starts OtpActivity with (OtpActivityContract). */
fun enrolmentIntent(phone: String): Intent =
    OtpActivityContract().createIntent(ApplicationProvider.getApplicationContext(), OtpPayload(phone, true, null))

/** J5: the create-account screen (from the login screen's link) creates the account, then asks for its email link. */
class CreateAccountScreenTest : NavHostTest() {
    private fun signUp(email: String) {
        start("LOGIN")
        waitForText(text(R.string.text_button_create_account))
        click(text(R.string.text_button_create_account))
        waitForText(text(R.string.text_sign_up))
        type(0, email)
        type(1, "Secret1!")
        click(text(R.string.text_sign_up))
    }

    @Test
    fun createsTheAccountAndSendsTheEmailLink() {
        signUp("up@example.com")
        settleUntil { auth.sentEmails.isNotEmpty() }
        assertEquals("up@example.com", auth.currentUser!!.email)
        assertEquals("VERIFY_EMAIL", auth.sentEmails.single().kind)
    }

    @Test
    fun emailInUseIsShown() {
        createAccount("taken@example.com", "secret1")
        auth.signOut()
        signUp("taken@example.com")
        waitForText(text(R.string.text_sign_up_account_failed_email_in_use_title))
    }
}

/** J9 (and J3's landing): an account with an enrolled phone is sent to OtpActivity; after the SMS code the sign-in steps run. */
class SecondFactorLoginTest : NavHostTest() {
    @Test
    fun secondFactorSignInRunsThePostSignInSteps() {
        val phone = "+819012345678"
        val uid = createAccount("p@example.com", "secret1", verified = true)
        enterOtp(enrolmentIntent(phone), phone).also { settleUntil { it.get().isFinishing }; it.pause().stop().destroy() }
        FirebaseFirestore.getInstance().collection("appStates").document(uid).set(mapOf("id" to uid, "onboard" to true))
        auth.signOut()
        val scenario = logIn("p@example.com", "secret1")
        lateinit var activity: MainActivity
        scenario.onActivity { activity = it }
        var otp: ShadowActivity.IntentForResult? = null
        settleUntil { shadowOf(activity).nextStartedActivityForResult?.takeIf { it.intent.component?.className == OtpActivity::class.java.name }?.also { otp = it } != null }
        assertEquals(false, otp!!.intent.getBooleanExtra("isMultiFactorEnrollment", true))

        // OtpActivity sends the code to the enrolled phone; the code typed in completes the sign-in.
        returnOtpResult(activity, otp!!, enterOtp(otp!!.intent, phone))
        assertEquals(uid, auth.currentUser!!.uid)
        settleUntil { document("appStates", uid)?.get("lastLoginAt") != null && document("settings", uid)?.get("timezone") != null }
    }
}
