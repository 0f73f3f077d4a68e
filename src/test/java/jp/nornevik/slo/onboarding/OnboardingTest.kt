package jp.nornevik.slo.onboarding

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.canhub.cropper.CropImage
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.Period
import com.shawnlin.numberpicker.NumberPicker
import jp.nornevik.slo.R
import jp.nornevik.slo.core.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.annotation.Config
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import jp.nornevik.slo.chat.clickText
import jp.nornevik.slo.chat.nodes
import jp.nornevik.slo.chat.waitForText
import jp.nornevik.slo.login.idleUntil
import jp.nornevik.slo.login.document
import jp.nornevik.slo.posts.RecordingDevice
import jp.nornevik.slo.profile.openProfileHub
import jp.nornevik.slo.profile.scrollTo
import jp.nornevik.slo.profile.seedHubUser

/** Onboarding (J12 to J14) in the app's nav host: MainActivity at the REGISTER start route, as the splash opens it. */
@RunWith(RobolectricTestRunner::class)
abstract class OnboardingNavHostTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    protected val app: Application get() = ApplicationProvider.getApplicationContext()
    protected lateinit var uid: String

    @Before
    fun signInUserWhoHasNotOnboarded() {
        FirebaseAuth.resetStandIn()
        FirebaseFirestore.getInstance().reset()
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword("new@example.com", "secret1")
        idleUntil { auth.currentUser != null }
        uid = auth.currentUser!!.uid
        FirebaseFirestore.getInstance().collection("users").document(uid).set(mapOf("id" to uid))
        FirebaseFirestore.getInstance().collection("appStates").document(uid).set(mapOf("id" to uid, "onboard" to false, "isPhoneVerified" to true))
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun text(id: Int): String = app.getString(id)

    protected fun start(): ActivityScenario<MainActivity> =
        ActivityScenario.launch(Intent(app, MainActivity::class.java).putExtra("start_route", "REGISTER"))

    protected fun waitForText(text: String) = try {
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: Throwable) {
        val roots = compose.onAllNodes(isRoot())
        roots.fetchSemanticsNodes().indices.forEach { println("SCREEN " + roots[it].printToString(Int.MAX_VALUE)) }
        throw e
    }

    /** Waits for the page's [index]th text field and types into it. */
    protected fun type(index: Int, value: String) {
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size > index }
        compose.onAllNodes(hasSetTextAction())[index].performTextInput(value)
    }

    protected fun next() = compose.onNodeWithText(text(R.string.btn_next)).performClick()

    protected fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Waits, running the main looper (where the stand-ins answer) and the screen, until [done] holds. */
    protected fun settleUntil(done: () -> Boolean) = idleUntil {
        compose.waitForIdle()
        done()
    }

    protected fun nextEnabled() = runCatching { compose.onNodeWithText(text(R.string.btn_next)).assertIsEnabled() }.isSuccess

    protected fun document(collection: String, id: String): Map<String, Any?>? {
        val task = FirebaseFirestore.getInstance().collection(collection).document(id).get()
        idleUntil { task.isComplete }
        return task.result?.data
    }

    /** Name, birthday, gender and avatar pages; leaves the pager on the photos page. */
    protected fun fillFirstPages(): ActivityScenario<MainActivity> {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val scenario = start()
        waitForText(text(R.string.register_name_title))
        type(0, "Aiko")
        next()
        waitForText(text(R.string.header_register_birthday))
        // the wheels turned to 10 December 1995 (the month wheel counts from 0, January)
        scenario.onActivity { turnWheel(it, R.id.monthPicker, 11); turnWheel(it, R.id.dayPicker, 10); turnWheel(it, R.id.yearPicker, 1995) }
        settleUntil { nextEnabled() }
        next()
        waitForText(text(R.string.text_header_register_gender))
        compose.onNodeWithText("Woman").performClick()
        next()
        waitForText(text(R.string.text_header_register_avatar))
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Woman avatar A1").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Woman avatar A1").performClick()
        next()
        return scenario
    }

    /** Turns a birthday wheel to [value], as a scroll of the wheel that settles there does. */
    private fun turnWheel(activity: Activity, id: Int, value: Int) {
        val wheel = activity.findViewById<NumberPicker>(id)!!
        wheel.value = value
        val listener = NumberPicker::class.java.getDeclaredField("mOnScrollListener").apply { isAccessible = true }
        (listener.get(wheel) as NumberPicker.OnScrollListener).onScrollStateChange(wheel, NumberPicker.OnScrollListener.SCROLL_STATE_IDLE)
    }

    /** Taps the photo grid's first empty cell and answers the cropper with a picture that has a face. */
    private fun addPhoto(activity: Activity) {
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Add").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithContentDescription("Add")[0].performClick()
        compose.waitUntil(10_000) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val crop = shadowOf(activity).nextStartedActivityForResult
        val picture = File(app.cacheDir, "face.png").apply {
            outputStream().use { Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val whole = android.graphics.Rect(0, 0, 200, 200)
        val result = CropImage.ActivityResult(Uri.fromFile(picture), Uri.fromFile(picture), null, FloatArray(8), whole, 0, whole, 1)
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
        settleUntil { (document("users", uid)?.get("face") as? List<*>)?.size == 1 }
    }

    /**
     * Photos (the grid: the read-media dialog first, then a cropped picture with a face; its sheet
     * removes it and another is added), voice (held 5 s), orientation and both agreements.
     */
    protected fun fillLastPages(scenario: ActivityScenario<MainActivity>) {
        waitForText(text(R.string.text_header_register_photos))
        lateinit var activity: Activity
        scenario.onActivity { activity = it }
        compose.onAllNodesWithContentDescription("Add")[0].performClick()
        waitForText(text(R.string.text_sub_header_dialog_read_media_permission))
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        scenario.moveToState(Lifecycle.State.STARTED)
        scenario.moveToState(Lifecycle.State.RESUMED)
        addPhoto(activity)
        compose.onNodeWithText("Main").performClick()
        waitForText(text(R.string.text_menu_remove_photo))
        compose.onNodeWithText(text(R.string.text_menu_remove_photo)).performClick()
        settleUntil { (document("users", uid)?.get("face") as? List<*>)?.isEmpty() == true && !nextEnabled() }
        addPhoto(activity)
        settleUntil { nextEnabled() }
        next()

        val voice = File(app.externalCacheDir, "slo_profile_voice.m4a").apply { writeBytes(ByteArray(4000) { (it % 251).toByte() }) }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.absolutePath), ShadowMediaPlayer.MediaInfo(5000, 0))
        // the header, the question card and the time-left hint; the record button is held: the
        // button before Play, and the pager's Back and Next
        waitForText(text(R.string.text_header_register_voice))
        waitForText(app.resources.getStringArray(R.array.voice_questions)[0])
        waitForText(text(R.string.text_subheader_hint_remaining_time))
        val buttons = compose.onAllNodes(hasClickAction())
        val record = buttons[buttons.fetchSemanticsNodes().size - 4]
        record.performTouchInput { down(center) }
        compose.mainClock.advanceTimeBy(200)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        record.performTouchInput { up() }
        settleUntil { nextEnabled() }
        // a kept take: ready to play, and Record Again
        waitForText(text(R.string.text_subheader_hint_playback))
        compose.onNodeWithText(text(R.string.text_btn_voice_record_again)).assertIsEnabled()
        next()

        // the orientation page's own header; Next stays disabled until an orientation is chosen,
        // and Back offers to log out rather than passing the page
        waitForText(text(R.string.header_register_sexual_orientation))
        compose.onNodeWithText(text(R.string.btn_next)).assertIsNotEnabled()
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitForText(text(R.string.text_sub_header_dialog_logout))
        compose.onNodeWithText(text(R.string.text_dialog_option_cancel)).performClick()
        waitForText(text(R.string.header_register_sexual_orientation))
        compose.onNodeWithText("Man").performClick()
        next()
        waitForText(text(R.string.text_check_terms_of_use_agreement))
    }
}

/** J12: the permission screen asks for the microphone, and once it is granted the pages open. */
class OnboardingPermissionTest : OnboardingNavHostTest() {
    @Test
    fun grantingTheMicrophoneOpensThePages() {
        val scenario = start()
        waitForText(text(R.string.text_header_dialog_mic_permission))
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        scenario.moveToState(Lifecycle.State.STARTED)
        scenario.moveToState(Lifecycle.State.RESUMED)
        waitForText(text(R.string.register_name_title))
    }
}

/** J13: an empty name keeps Next disabled; a name enables it. */
class OnboardingNameRuleTest : OnboardingNavHostTest() {
    @Test
    fun emptyNameKeepsNextDisabled() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        start()
        waitForText(text(R.string.register_name_title))
        compose.onNodeWithText(text(R.string.btn_next)).assertIsNotEnabled()
        type(0, "Aiko")
        compose.onNodeWithText(text(R.string.btn_next)).assertIsEnabled()
    }
}

/**
 * J13 and J14: every page filled (the photo passes the face check and is uploaded, the voice is
 * recorded), the agreement sends the answers to the transfer screen, which writes users/{uid} and
 * appStates/{uid}.onboard and gives way to home.
 */
class OnboardingTransferTest : OnboardingNavHostTest() {
    @Test
    @Config(qualifiers = "h1000dp") // the voice page's card, recorder and buttons stand one above the other
    fun everyPageFilledWritesTheUserAndTheAppState() {
        val scenario = fillFirstPages()
        fillLastPages(scenario)
        waitForText(text(R.string.text_check_privacy_and_policy_agreement))
        compose.onAllNodes(isToggleable())[0].performClick()
        compose.onAllNodes(isToggleable())[1].performClick()
        waitForText(text(R.string.text_button_privacy_policy))
        compose.onNodeWithText(text(R.string.text_button_privacy_policy)).performClick()
        // every save done, the transfer screen gives way to home
        waitForText(text(R.string.text_loading))
        settleUntil { compose.onAllNodesWithText(text(R.string.text_loading)).fetchSemanticsNodes().isEmpty() }
        assertEquals(true, document("appStates", uid)!!["onboard"])
        val user = document("users", uid)!!
        assertEquals("Aiko", user["name"])
        assertEquals("Woman", user["sex"])
        assertEquals("Man", user["sex_tgt"])
        // MMddyyyy with the month counted from 0; the age is the whole years since 10 December 1995
        assertEquals("11101995", user["birthday"])
        assertEquals(Period.between(LocalDate.of(1995, 12, 10), LocalDate.now()).years, (user["age"] as Number).toInt())
        assertEquals(4L, user["avatar"])
        assertEquals(0L, user["question"])
        assertEquals(1, (user["face"] as List<*>).size)
        assertTrue(user["voice"].toString().endsWith("voices/slo_profile_voice.m4a"))
        assertTrue((user["voiceAmplitude"] as List<*>).isNotEmpty())
        // home is the only screen left: Back leaves the app rather than reopening the transfer
        lateinit var activity: Activity
        scenario.onActivity { activity = it; it.onBackPressedDispatcher.onBackPressed() }
        settleUntil { activity.isFinishing }
    }
}

/**
 * The voice page in the profile: the edit tab's question opens it; a new take held 5 s, its back
 * arrow uploads the take (users/{uid}.voice, the question kept) and the page leaves once stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingDevice::class], qualifiers = "h1000dp")
class ProfileVoiceTest {
    @Test
    fun backArrowUploadsTheNewTakeAndLeaves() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val uid = seedHubUser()
        FirebaseFirestore.getInstance().collection("users").document(uid).update("question", 2)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val voice = File(app.externalCacheDir, "slo_profile_voice.m4a")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.absolutePath), ShadowMediaPlayer.MediaInfo(5000, 0))
        val activity = openProfileHub()
        val question = app.resources.getStringArray(R.array.voice_questions)[2]
        scrollTo(activity, question)
        clickText(activity, question)
        waitForText(activity, app.getString(R.string.text_header_register_voice))

        // the record button: the clickable before Play and the top bar's back arrow
        val buttons = nodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        ShadowChoreographer.setPaused(true) // the recording circle turns without end: frames come as the clock moves
        // held 5 s from when the press is taken (the page shows it recording)
        val at = buttons[buttons.size - 3].boundsInWindow.center
        val down = SystemClock.uptimeMillis()
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        waitForText(activity, app.getString(R.string.text_subheader_hint_recording))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at.x, at.y, 0))
        waitForText(activity, app.getString(R.string.text_subheader_hint_playback))
        clickText(activity, "Go back")

        idleUntil { document("users", uid)?.get("voice")?.toString()?.endsWith("voices/slo_profile_voice.m4a") == true }
        assertEquals(2L, document("users", uid)!!["question"])
        waitForText(activity, "Edit")
    }
}
