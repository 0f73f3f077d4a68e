package jp.nornevik.slo.settings

import android.app.Activity
import app.comment.Post
import java.util.Date
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.firestore.FirebaseFirestore
import jp.nornevik.slo.R
import jp.nornevik.slo.chat.click
import jp.nornevik.slo.chat.clickText
import jp.nornevik.slo.chat.nodes
import jp.nornevik.slo.chat.startMain
import jp.nornevik.slo.chat.waitForText
import jp.nornevik.slo.login.createAccount
import jp.nornevik.slo.login.idleUntil
import jp.nornevik.slo.login.resetStandIns
import jp.nornevik.slo.modules.billpay.BillPaySubscriptionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J43 from the app's start: the posts screen's bell, for a user without premium, shows the
 * premium-only dialog, whose Upgrade opens the premium screen with the plans of
 * assets/subscription_plans.json; buying a plan runs BillPaySubscriptionActivity, where the Play
 * Billing client answers unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumScreenTest {
    private lateinit var uid: String

    private fun text(id: Int): String = ApplicationProvider.getApplicationContext<android.app.Application>().getString(id)

    @Before
    fun setUp() {
        resetStandIns()
        uid = createAccount("ann@example.com", "secret1")
        val db = FirebaseFirestore.getInstance()
        db.collection("users").document(uid).set(mapOf("id" to uid, "name" to "Ann", "avatar" to 0))
        // The feed under the bell, with one post (with an empty feed the main looper never idles).
        db.collection("users").document("ben").set(mapOf("id" to "ben", "name" to "Ben", "age" to 31, "avatar" to 0))
        db.collection("posts").document("p1").set(Post(id = "p1", creatorId = "ben", createdAt = Date(1000)))
    }

    /** POST start route -> bell (not premium) -> premium-only dialog -> Upgrade -> the premium screen. */
    private fun openPremiumScreen(): Activity {
        val activity = startMain("POST")
        // The top bar's icons (add post, then the bell) carry an empty description: the bell is the
        // rightmost of the topmost ones.
        var icons: List<SemanticsNode> = emptyList()
        idleUntil {
            icons = nodes(activity).filter {
                it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") &&
                    it.config.getOrNull(SemanticsActions.OnClick) != null
            }
            icons.isNotEmpty()
        }
        val top = icons.minOf { it.boundsInRoot.top }
        click(icons.filter { it.boundsInRoot.top == top }.maxBy { it.boundsInRoot.left })
        waitForText(activity, text(R.string.text_header_dialog_premium_only))
        clickText(activity, text(R.string.text_dialog_option_upgrade))
        return activity
    }

    @Test
    fun premiumOnlyDialogLeadsToThePlans() {
        val activity = openPremiumScreen()
        // The first plan's card (1 month, ¥1500) is shown, and the next plan's period beside it.
        waitForText(activity, "¥1500")
        waitForText(activity, text(R.string.text_card_upgrade_to_premium_month))
        waitForText(activity, "3")
    }

    @Test
    fun unpaidPurchaseShowsTheFailureDialogAndSavesNothing() {
        val activity = openPremiumScreen()
        waitForText(activity, "¥1500")
        // The buy button (its label is also the screen's titles: take the one that takes clicks).
        val buy = nodes(activity).filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text(R.string.text_btn_upgrade_to_premium_sub) } == true }
            .last { n -> generateSequence(n) { it.parent }.any { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        click(buy)

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(BillPaySubscriptionActivity::class.java.name, started.intent.component!!.className)
        assertEquals("slo_premium_1_month", started.intent.getStringExtra("intent_bundle_key"))

        // The purchase activity as the system would run it: the billing client finds no store.
        val purchase = Robolectric.buildActivity(BillPaySubscriptionActivity::class.java, started.intent).setup().get()
        idleUntil { purchase.isFinishing }
        val answer = shadowOf(purchase)
        assertEquals(Activity.RESULT_CANCELED, answer.resultCode)
        shadowOf(activity).receiveResult(started.intent, answer.resultCode, answer.resultIntent)

        waitForText(activity, text(R.string.text_header_dialog_subscription_failure))
        waitForText(activity, text(R.string.inapp_purchase_error))
        val history = FirebaseFirestore.getInstance().collection("subscriptions").document(uid).collection("history").get()
        idleUntil { history.isComplete }
        assertTrue(history.result!!.documents.isEmpty())
    }
}
