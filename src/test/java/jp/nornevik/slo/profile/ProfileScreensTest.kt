package jp.nornevik.slo.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import com.canhub.cropper.CropImage
import com.google.firebase.firestore.FirebaseFirestore
import jp.nornevik.slo.chat.click
import jp.nornevik.slo.chat.clickText
import jp.nornevik.slo.chat.nodes
import jp.nornevik.slo.chat.screenText
import jp.nornevik.slo.chat.startMain
import jp.nornevik.slo.chat.waitForText
import jp.nornevik.slo.chat.type
import jp.nornevik.slo.chat.withText
import jp.nornevik.slo.R
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.getOrNull
import jp.nornevik.slo.core.SloApp
import jp.nornevik.slo.login.createAccount
import jp.nornevik.slo.login.document
import jp.nornevik.slo.login.idleUntil
import jp.nornevik.slo.login.resetStandIns
import app.comment.Post
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import timber.log.Timber
import java.io.File
import java.time.Duration
import java.util.Date

/** Signs in Aiko, with her user document, and seeds Ann's post p1: the feed (where these tests start) does not settle while it has no post at all. */
internal fun seedHubUser(): String {
    resetStandIns()
    val uid = createAccount("me@example.com", "secret1")
    val db = FirebaseFirestore.getInstance()
    db.collection("users").document(uid).set(
        mapOf("id" to uid, "name" to "Aiko", "age" to 30, "sex" to "Woman", "sex_tgt" to "Man", "avatar" to 5,
            "geohash" to "xn76urx6", "jobTitle" to "pilot", "company" to "Sky", "aboutMe" to "Tea and long walks")
    )
    db.collection("users").document("ann").set(mapOf("id" to "ann", "name" to "Ann", "age" to 31, "avatar" to 4, "aboutMe" to "Hi there"))
    db.collection("posts").document("p1").set(Post(id = "p1", creatorId = "ann", createdAt = Date(1000)))
    idleUntil { true }
    return uid
}

internal fun withDescription(activity: Activity, description: String): SemanticsNode {
    var found: SemanticsNode? = null
    idleUntil {
        found = nodes(activity).firstOrNull { n -> n.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }?.contains(description) == true }
        found != null
    }
    return found!!
}

private fun SemanticsNode.hasText(): Boolean = config.contains(SemanticsProperties.Text) || children.any { it.hasText() }

/** Scrolls the screen's vertical lists down until [text] is shown (the edit tab's rows are composed as they scroll in). */
internal fun scrollTo(activity: Activity, text: String) {
    idleUntil {
        val shown = text in screenText(activity)
        if (!shown) nodes(activity).filter { it.config.contains(SemanticsProperties.VerticalScrollAxisRange) }
            .forEach { it.config.getOrElseNullable(SemanticsActions.ScrollBy) { null }?.action?.invoke(0f, 200f) }
        // with the choreographer paused, a scroll animates over frames: let it end before the next one
        if (!shown && ShadowChoreographer.isPaused()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        shown
    }
}

/** The bottom bar's items: selectable, an icon and no text (the feed's tabs carry text). */
private fun bottomBarItems(activity: Activity) =
    nodes(activity).filter { it.config.contains(SemanticsProperties.Selected) && !it.hasText() }

/** From the post feed (the home screen has its own bottom row, no bottom bar), the bottom bar's last item (profile). */
internal fun openProfileHub(): Activity {
    val activity = startMain("POST")
    idleUntil { bottomBarItems(activity).size >= 4 }
    click(bottomBarItems(activity).last())
    waitForText(activity, "Aiko")
    return activity
}

/** The profile screens (J32 to J37) driven in the app's nav host, with a user seeded in the Firestore stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {
    private val db get() = FirebaseFirestore.getInstance()
    private val res get() = ApplicationProvider.getApplicationContext<SloApp>().resources
    private lateinit var uid: String

    @Before
    fun setUp() {
        uid = seedHubUser()
    }

    private fun SemanticsNode.descriptions(): List<String> =
        (config.getOrElseNullable(SemanticsProperties.ContentDescription) { null } ?: emptyList()) + children.flatMap { it.descriptions() }


    @Suppress("UNCHECKED_CAST")
    private fun photos() = document("users", uid)?.get("face") as? List<String>

    /** J32: the bottom bar's profile tab opens the hub: the user's name, the three tabs and the user's fields. */
    @Test
    fun profileTabShowsTheHubWithTheUsersFields() {
        val logged = mutableListOf<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { if (tag == "FirebaseAnalytics") logged += message }
        }
        Timber.plant(tree)
        val activity = try { openProfileHub() } finally { Timber.uproot(tree) }
        // the selected tab's event carries its params (the tab's name) beside the event name
        assertTrue(logged.toString(), logged.any { it.startsWith("logEvent event_profile_tab_selected {Event name=event_profile_tab_selected, tab=") })
        val text = screenText(activity)
        assertTrue(text.toString(), listOf("Aiko", "Edit", "Settings", "Posts").all { it in text })
        // Her avatar (users/{uid}.avatar 5), which reaches the local user cache from the server.
        withDescription(activity, "Woman avatar A2")
        scrollTo(activity, "Tea and long walks")
        scrollTo(activity, "pilot at Sky")
    }

    /**
     * J33: from a post in the feed, the creator's profile: the card (its main page, and a tap on its right half
     * turns to the detail rows) and, from the arrow button, the profile sheet (photos, name, distance).
     */
    @Test
    fun anotherUsersProfileShowsTheCardAndTheSheet() {
        db.collection("users").document("ann").update(mapOf("education" to 2))
        val education = res.getStringArray(R.array.profile_education)[2]
        val activity = startMain("POST")
        waitForText(activity, "Ann")
        click(withDescription(activity, "Woman avatar A1"))
        waitForText(activity, "Ann, 31")
        val density = activity.resources.displayMetrics.density
        val height = activity.window.decorView.height
        // the hidden sheet is composed below the screen: only the nodes on the screen
        fun clickables() = nodes(activity).filter { it.config.contains(SemanticsActions.OnClick) && it.boundsInRoot.top < height }
        // the card's right half turns to its detail page, which shows the education
        val shown = withText(activity, education).size
        click(clickables().filter { !it.config.contains(SemanticsProperties.Role) && it.boundsInRoot.width > 100 * density }.maxBy { it.boundsInRoot.left })
        idleUntil { withText(activity, education).size == shown + 1 }

        // the sheet's first rows: the user's photo pager, name and distance
        fun sheetOnScreen() = nodes(activity).any { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.endsWith("miles away") } == true &&
                n.boundsInRoot.height > 0 && n.boundsInRoot.bottom <= height
        }
        assertTrue(!sheetOnScreen())
        // the arrow button (the smallest of the bottom row's buttons)
        click(clickables().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.boundsInRoot.top > height / 2 }.minBy { it.boundsInRoot.width })
        idleUntil { sheetOnScreen() }
    }

    /**
     * J34, J35 from the edit tab: about me is saved by the editor's back arrow (over 400 characters is refused);
     * "Add your interests" opens the interests screen, whose back arrow saves the chosen one; the traits show as
     * chips; the Drinking and Exercise rows open their dialogs, which save the choice.
     */
    @Test
    fun editTabSavesAboutMeAndOpensDrinkingAndInterests() {
        db.collection("users").document(uid).update("personalityTraits", listOf("Curious"))
        val activity = openProfileHub()
        scrollTo(activity, "Curious")
        scrollTo(activity, "Tea and long walks")
        clickText(activity, "Tea and long walks")
        idleUntil { nodes(activity).any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        type(activity, "x".repeat(450))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        waitForText(activity, "18/400")
        type(activity, "Jazz and rain")
        click(withDescription(activity, "Go back"))
        idleUntil { document("users", uid)?.get("aboutMe") == "Jazz and rain" }

        scrollTo(activity, "Add your interests")
        clickText(activity, "Add your interests")
        clickText(activity, "🎾 Tennis")
        click(withDescription(activity, "Go back"))
        idleUntil { document("users", uid)?.get("interests") == listOf("Tennis") }
        scrollTo(activity, "🎾 Tennis")

        for ((row, array, field) in listOf(Triple("Drinking", R.array.profile_drinking, "drinking"), Triple("Exercise", R.array.profile_exercise, "exercise"))) {
            scrollTo(activity, row)
            clickText(activity, row)
            val choice = res.getStringArray(array)[1]
            clickText(activity, choice)
            // the save button reads the choice once the dialog has recomposed with it
            idleUntil { withText(activity, choice).any { n -> generateSequence(n) { it.parent }.any { it.config.getOrNull(SemanticsProperties.Selected) == true } } }
            click(withText(activity, res.getString(R.string.text_header_profile_dialog_save)).last())
            idleUntil { (document("users", uid)?.get(field) as? Long) == 1L }
        }
    }

    /** J34: the edit tab's voice item shows the user's question; its play control plays the user's voice. */
    @Test
    fun editTabVoiceItemPlaysTheUsersVoice() {
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(4200, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        db.collection("users").document(uid).update(mapOf("question" to 1, "voice" to "file:///none/voice.m4a"))
        val question = res.getStringArray(R.array.voice_questions)[1]
        val activity = openProfileHub()
        scrollTo(activity, question)
        // the play control: the first clickable after the question's text
        val text = waitForText(activity, question).id
        val all = nodes(activity)
        click(all.drop(all.indexOfFirst { it.id == text }).first { it.config.getOrNull(SemanticsActions.OnClick) != null })
        val voice = listOf("file:///none/voice.m4a", "/none/voice.m4a").map(DataSource::toDataSource)
        idleUntil { players.any { it.state == ShadowMediaPlayer.State.STARTED && it.dataSource in voice } }
    }

    /** J36: add a photo through the photo grid (cropped, face-checked, uploaded to users/{uid}.face), view it, then remove it. */
    @Test
    fun photoIsCroppedCheckedUploadedViewedAndRemoved() {
        val activity = openProfileHub()
        click(withDescription(activity, "Add"))
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val crop = shadowOf(activity).nextStartedActivityForResult
        val app = ApplicationProvider.getApplicationContext<SloApp>()
        val picture = File(app.cacheDir, "face.png").apply {
            outputStream().use { Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val whole = android.graphics.Rect(0, 0, 200, 200)
        val result = CropImage.ActivityResult(Uri.fromFile(picture), Uri.fromFile(picture), null, FloatArray(8), whole, 0, whole, 1)
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
        idleUntil { photos()?.size == 1 }
        val stored = photos()!![0]

        // the photo's cell opens the photo menu: view it, then remove it
        clickText(activity, "Main")
        clickText(activity, "View photo")
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().onBackPressed()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing != true }

        clickText(activity, "Main")
        clickText(activity, "Remove photo")
        idleUntil { photos()?.isEmpty() == true }
        idleUntil { !File(Uri.parse(stored).path!!).exists() }
    }

    /** J37: the stored avatar is preselected (its place in the gender's grid); a free one chosen is saved on leaving. */
    @Test
    fun avatarSelectionPreselectsTheStoredAvatarAndSavesAFreeOne() {
        val activity = openProfileHub()
        clickText(activity, "Change Avatar")
        fun selectedAvatar() = nodes(activity).firstOrNull { n ->
            n.config.getOrElseNullable(SemanticsProperties.Selected) { null } == true && n.descriptions().any { it.startsWith("Woman avatar") }
        }
        idleUntil { selectedAvatar() != null }
        assertEquals(listOf("Woman avatar A2"), selectedAvatar()!!.descriptions())

        click(withDescription(activity, "Woman avatar A1"))
        idleUntil { selectedAvatar()?.descriptions() == listOf("Woman avatar A1") }
        // the choice's avatars.json index is looked up off the main thread
        val settle = System.currentTimeMillis() + 1000
        idleUntil { System.currentTimeMillis() > settle }
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        idleUntil { (document("users", uid)?.get("avatar") as? Long) == 4L }
    }
}
