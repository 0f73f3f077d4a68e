package jp.nornevik.slo.profile

import android.app.Activity
import android.os.Looper
import com.google.firebase.firestore.FirebaseFirestore
import jp.nornevik.slo.chat.click
import jp.nornevik.slo.chat.clickText
import jp.nornevik.slo.chat.screenText
import jp.nornevik.slo.chat.waitForText
import jp.nornevik.slo.login.document
import jp.nornevik.slo.login.idleUntil
import jp.nornevik.slo.modules.billpay.BillPayPurchaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * J37's premium path from the app: a premium avatar chosen on the selection screen opens the purchase dialog, whose
 * Buy starts the purchase activity; the billing stand-in answers unpaid, so the dialog closes and nothing is bought.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumAvatarTest {
    @Test
    fun unpaidPremiumAvatarIsNeitherBoughtNorSaved() {
        val uid = seedHubUser()
        val db = FirebaseFirestore.getInstance()
        val activity = openProfileHub()
        clickText(activity, "Change Avatar")
        ShadowChoreographer.setPaused(true) // the purchase dialog's title shimmers without end: frames come as the clock moves
        click(withDescription(activity, "Woman avatar B1"))
        waitForText(activity, "This is premium avatar!")
        clickText(activity, "Buy")

        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        val purchase = Robolectric.buildActivity(BillPayPurchaseActivity::class.java, request).setup().get()
        idleUntil { purchase.isFinishing.also { if (!it) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(purchase).resultCode)
        shadowOf(activity).receiveResult(request, shadowOf(purchase).resultCode, shadowOf(purchase).resultIntent)

        idleUntil { "This is premium avatar!" !in screenText(activity) }
        assertTrue(db.collection("oneTimePurchases").document(uid).collection("history").get().result.isEmpty())
        assertEquals(5L, document("users", uid)?.get("avatar"))
    }
}
