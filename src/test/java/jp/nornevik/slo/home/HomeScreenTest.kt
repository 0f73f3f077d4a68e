package jp.nornevik.slo.home

import jp.nornevik.slo.login.resetStandIns
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.swipe
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import jp.nornevik.slo.R
import jp.nornevik.slo.core.MainActivity
import org.junit.Before
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home screen in the app's nav host, as MainActivity opens it for a signed-in, onboarded user. */
@RunWith(RobolectricTestRunner::class)
abstract class HomeScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun reset() = resetStandIns()

    protected fun text(id: Int): String = ApplicationProvider.getApplicationContext<android.app.Application>().getString(id)

    protected fun openHome() {
        ActivityScenario.launch<MainActivity>(
            Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("start_route", "HOME"),
        )
    }

    protected fun waitForText(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Drags the top card (showing [label]) off to the right: a like. */
    protected fun like(label: String) = compose.onNodeWithText(label).performTouchInput {
        swipe(start = center, end = center + Offset(1500f, 0f), durationMillis = 300)
    }
}

/** J16: liking, on the deck, a user who liked back shows the match screen. */
class MatchScreenTest : HomeScreenTest() {
    @org.junit.Test
    fun mutualLikeShowsTheMatchScreen() {
        val me = signInUser()
        seedUser("ann", "Ann", 28)
        db.collection("swipes").document("ann").collection("likedUsers").document(me).set(mapOf("id" to me))
        openHome()
        waitForText("Ann, 28")
        like("Ann, 28")
        waitForText("It's a Match!")
    }
}

/** J18: the 51st swipe without premium shows the swipe-limit dialog; its Subscribe button opens the premium screen. */
class SwipeLimitScreenTest : HomeScreenTest() {
    @org.junit.Test
    fun fiftyFirstSwipeShowsTheLimitDialog() {
        val me = signInUser()
        seedUser("ann", "Ann", 28)
        db.collection("swipes").document(me).set(mapOf("swipeCounter" to 50))
        openHome()
        waitForText("Ann, 28")
        like("Ann, 28")
        waitForText(text(R.string.text_header_dialog_error_swipe_limit))
        compose.onNodeWithText(text(R.string.text_dialog_option_sub)).performClick()
        // Subscribe leaves the dialog for the premium screen.
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text(R.string.text_header_dialog_error_swipe_limit)).fetchSemanticsNodes().isEmpty() }
        waitForText(text(R.string.text_header_upgrade_to_premium))
    }
}
