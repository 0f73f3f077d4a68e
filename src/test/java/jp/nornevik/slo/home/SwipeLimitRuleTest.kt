/*
 * Calls SwipeSuspendAction directly with a card already swiped right and a swipe count of 50 or
 * 49. It then reads whether the dialog state was set, where the card ended and whether the like
 * reached Firestore. At 50 the dialog is asked for, the card's swipe is undone and no like is
 * written; at 49 no dialog appears and the like is recorded.
 */
package jp.nornevik.slo.home

import jp.nornevik.slo.login.viewModelComponent
import jp.nornevik.slo.login.viewModel
import jp.nornevik.slo.login.idleUntil
import jp.nornevik.slo.login.resetStandIns
import analytics.FirebaseAnalyticsLogger
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import app.home2.SwipeSuspendAction
import com.google.firebase.analytics.FirebaseAnalytics
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import swipe.SwipeCardState
import swipe.SwipeDirection

/** J18's rule: without premium, a swipe made with 50 swipes counted is put back and the limit dialog asked for. */
@RunWith(RobolectricTestRunner::class)
class SwipeLimitRuleTest {
    @Before
    fun reset() = resetStandIns()

    /** Frames for the card's animations, at the wall clock. */
    private val frames = object : MonotonicFrameClock {
        // Hands each frame the current System.nanoTime at once, so the card's animations run under
        // runBlocking and the main dispatcher without a Choreographer supplying frames.
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = onFrame(System.nanoTime())
    }

    /** Swipes a card right with [count] swipes made and returns (dialog asked, card state). */
    private fun likeWith(count: Int, me: String): Pair<Boolean, SwipeCardState> {
        val model = viewModelComponent().viewModel<HomeViewModel>()
        val card = SwipeCardState(1000f, 2000f)
        // The card is animated off to the right first, as after a finished drag, so the action
        // sees a card that has already been swiped.
        runBlocking(frames) { card.swipe(SwipeDirection.Right) }
        val dialog = mutableStateOf(false)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        runBlocking {
            SwipeSuspendAction(
                card, model, CoroutineScope(Dispatchers.Main + frames), User(id = "ann", name = "Ann"),
                FirebaseAnalyticsLogger(FirebaseAnalytics.getInstance(app)), mutableStateOf(count), mutableStateOf(false),
                mutableStateOf(User()), dialog, mutableStateOf(User(id = me)), NavController(app), "hint", arrayOf("question")
            )()
        }
        // Ends on either outcome: the dialog being asked for or the like document appearing.
        idleUntil { dialog.value || document("swipes/$me/likedUsers/ann") != null }
        // With the dialog up, waits for the undo to clear swipedDirection; without the dialog the
        // condition holds at once.
        idleUntil { card.swipedDirection == null || !dialog.value }
        return dialog.value to card
    }

    @Test
    fun fiftiethSwipeWithoutPremiumIsUndone() {
        val me = signInUser()
        seedUser("ann", "Ann", 28)
        val (dialog, card) = likeWith(50, me)
        assertEquals(true, dialog)
        assertNull(card.swipedDirection)
        assertNull(document("swipes/$me/likedUsers/ann"))
    }

    @Test
    fun swipeBelowTheLimitIsRecorded() {
        val me = signInUser()
        seedUser("ann", "Ann", 28)
        val (dialog, _) = likeWith(49, me)
        assertEquals(false, dialog)
        assertNotNull(document("swipes/$me/likedUsers/ann"))
    }
}
