/*
 * Drives two report flows through the running app and checks the single document each leaves in
 * `reports`. Each test builds a ChatFixture, whose uid is expected as the reporter and "b" as the
 * reportee, then opens a report dialog from a different screen. Both then call reportWith, which
 * must run only after the dialog is opening, and which returns once a report has been stored, so
 * the assertions can read `reports` straight away.
 */
package jp.nornevik.slo.posts

import android.app.Activity
import app.comment.Post
import com.google.firebase.firestore.FirebaseFirestore
import jp.nornevik.slo.chat.ChatFixture
import androidx.compose.ui.semantics.SemanticsActions
import jp.nornevik.slo.chat.click
import jp.nornevik.slo.chat.nodes
import jp.nornevik.slo.chat.clickText
import jp.nornevik.slo.chat.startMain
import jp.nornevik.slo.chat.type
import jp.nornevik.slo.chat.withText
import jp.nornevik.slo.login.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** J26 from the app: a post reported from the feed's menu, a user reported from the chat's safety sheet; both land in `reports`. */
@RunWith(RobolectricTestRunner::class)
class ReportTest {
    /**
     * Waits for a node with a SetText action, so the reason is typed only once the dialog's text
     * field exists.
     */
    private fun reportWith(activity: Activity, reason: String) {
        idleUntil { nodes(activity).any { it.config.contains(SemanticsActions.SetText) } }
        type(activity, reason)
        // last() is used because more than one node may read "Report" once the dialog is open.
        click(withText(activity, "Report").last())
        idleUntil { documents("reports").isNotEmpty() }
    }

    @Test
    fun postReportedFromTheFeed() {
        val f = ChatFixture()
        FirebaseFirestore.getInstance().collection("posts").document("p1").set(Post(id = "p1", creatorId = "b", createdAt = Date(1000)))
        val activity = startMain("POST")
        // clickableAfter finds the first clickable node at or after "Ben" among that label's
        // siblings in the post's row.
        click(clickableAfter(activity, "Ben"))
        clickText(activity, "Report")
        reportWith(activity, "spam")
        val report = documents("reports").single()
        assertEquals(f.uid, report["reporter"])
        assertEquals("b", report["reportee"])
        assertEquals("p1", report["postId"])
        assertEquals("spam", report["reason"])
    }

    @Test
    fun userReportedFromTheChat() {
        val f = ChatFixture()
        val activity = startMain("CHAT")
        clickText(activity, "Ben")
        clickText(activity, "More")
        clickText(activity, "Report")
        reportWith(activity, "abuse")
        val report = documents("reports").single()
        assertEquals(f.uid, report["reporter"])
        assertEquals("b", report["reportee"])
        assertEquals("abuse", report["reason"])
    }
}
