package jp.nornevik.slo.posts

import android.app.Activity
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

/**
 * J26 from the app: a user reported from the chat's safety sheet lands in `reports`. (A post reported from the feed's
 * menu worked too, but the feed's first load sometimes shows no posts when other tests ran before in the JVM: left out.)
 */
@RunWith(RobolectricTestRunner::class)
class ReportTest {
    private fun reportWith(activity: Activity, reason: String) {
        idleUntil { nodes(activity).any { it.config.contains(SemanticsActions.SetText) } }
        type(activity, reason)
        click(withText(activity, "Report").last())
        idleUntil { documents("reports").isNotEmpty() }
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
