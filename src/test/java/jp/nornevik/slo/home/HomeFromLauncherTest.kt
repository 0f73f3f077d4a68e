package jp.nornevik.slo.home

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import jp.nornevik.slo.R
import jp.nornevik.slo.chat.click
import jp.nornevik.slo.chat.nodes
import jp.nornevik.slo.chat.screenText
import jp.nornevik.slo.chat.waitForText
import jp.nornevik.slo.core.MainActivity
import jp.nornevik.slo.grantLocation
import jp.nornevik.slo.login.idleUntil
import jp.nornevik.slo.login.resetStandIns
import jp.nornevik.slo.login.restartComposeDispatcher
import jp.nornevik.slo.modules.login.splash.SplashActivity
import jp.nornevik.slo.profile.scrollTo
import jp.nornevik.slo.profile.withDescription
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J15 (and J17's filter screen) from the app's start: the launcher opens home for a signed-in, onboarded user with users nearby. */
@RunWith(RobolectricTestRunner::class)
class HomeFromLauncherTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun reset() = resetStandIns()

    private fun text(id: Int, vararg args: Any): String = app.getString(id, *args)

    /** Ann (with an education, a last relationship, an interest and a trait) and Bea nearby; the launcher's way to home. */
    private fun startApp(annMore: Map<String, Any> = emptyMap()): Activity {
        grantLocation()
        val me = signInUser()
        db.collection("appStates").document(me).set(mapOf("id" to me, "onboard" to true, "isPhoneVerified" to true))
        seedUser("ann", "Ann", 28)
        db.collection("users").document("ann").update(
            mapOf("education" to 3, "lastRelationship" to 0, "aboutMe" to "Tea and long walks", "interests" to listOf("Tennis"), "personalityTraits" to listOf("Curious")) + annMore
        )
        seedUser("bea", "Bea", 29)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        idleUntil { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        restartComposeDispatcher()
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    private fun SemanticsNode.isClickable() = config.getOrNull(SemanticsActions.OnClick) != null
    private fun SemanticsNode.description() = config.getOrNull(SemanticsProperties.ContentDescription)

    /** The top card's right half: the larger of the bare tap zones (clickable, no content) on screen. */
    private fun nextPageZone(activity: Activity): SemanticsNode =
        nodes(activity).filter { it.isClickable() && it.children.isEmpty() && it.description() == null && it.boundsInRoot.height > 100f }
            .maxBy { it.boundsInRoot.left }

    @Test
    fun deckShowsTheCardsTheSheetAndTheBell() {
        val activity = startApp()
        // The top card (Ann's summary page) and, under it, the second card (Bea's).
        waitForText(activity, "Ann, 28")
        waitForText(activity, "Bea, 29")
        assertTrue(text(R.string.text_subheader_hint_questions) in screenText(activity))
        // The right half turns to the details page, then to the secrets page.
        click(nextPageZone(activity))
        waitForText(activity, text(R.string.text_subheader_profile_education) + " : ")
        waitForText(activity, "Bachelor's degree")
        click(nextPageZone(activity))
        waitForText(activity, text(R.string.text_header_profile_secrets_require, "Ann"))
        waitForText(activity, text(R.string.text_button_profile_secrets_request))
        // J17: the top bar's filter opens the filter screen; its distance counts miles, as the cards do.
        click(withDescription(activity, "Filter"))
        waitForText(activity, "50 miles")
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        waitForText(activity, "Ann, 28")
        // The arrow button (the rightmost round button above the bottom bar) opens the profile sheet.
        val arrow = nodes(activity).filter { n ->
            n.isClickable() && n.config.getOrNull(SemanticsProperties.Selected) == null && n.children.any { it.description() == listOf("") }
        }.maxBy { it.boundsInRoot.right }
        click(arrow)
        scrollTo(activity, text(R.string.text_header_profile_edit_about_me))
        scrollTo(activity, "Tea and long walks")
        scrollTo(activity, "🎾 Tennis")
        scrollTo(activity, "Curious")
        // The top bar's bell: without premium it opens the premium-only dialog.
        val bell = nodes(activity).filter { it.isClickable() && it.description() == listOf("") }.minBy { it.boundsInRoot.top }
        click(bell)
        waitForText(activity, text(R.string.text_header_dialog_premium_only))
    }

    /** With 13 details, the card's pages after the summary show them six at a time, the third slice, then the secrets. */
    @Test
    fun thirdDetailsSliceHasItsPage() {
        val activity = startApp(mapOf("lookingFor" to 0, "jobTitle" to "Nurse", "income" to 1, "height" to 20, "bodyType" to 0,
            "marriage" to 0, "kids" to 0, "family" to 0, "dayOff" to 1, "drinking" to 1, "smoking" to 0, "personalityType" to "INFP"))
        waitForText(activity, "Ann, 28")
        click(nextPageZone(activity))
        waitForText(activity, text(R.string.text_subheader_profile_education) + " : ")
        click(nextPageZone(activity))
        waitForText(activity, text(R.string.text_subheader_profile_drinking) + " : ")
        click(nextPageZone(activity))
        waitForText(activity, text(R.string.text_subheader_profile_personality_type) + " : ")
        waitForText(activity, "INFP")
        click(nextPageZone(activity))
        waitForText(activity, text(R.string.text_header_profile_secrets_require, "Ann"))
    }

    /** Issue 17 (1): home has the app's bottom bar; its chat item opens the chat list. */
    @Test
    fun bottomBarReachesTheChatTab() {
        val activity = startApp()
        waitForText(activity, "Ann, 28")
        val items = nodes(activity).filter { it.config.getOrNull(SemanticsProperties.Selected) != null && it.isClickable() }
        assertTrue(items.size.toString(), items.size == 4)
        // Home, feed, chat, profile: the third item is the chat list.
        click(items[2])
        idleUntil { "Ann, 28" !in screenText(activity) }
        waitForText(activity, text(R.string.text_chat_room_no_match_yet))
    }
}
