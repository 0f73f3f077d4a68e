package jp.nornevik.slo.settings

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import destinations.DeleteAccountScreenDestination
import jp.nornevik.slo.R
import jp.nornevik.slo.core.MainActivity
import jp.nornevik.slo.login.resetStandIns
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J42: the delete-account screen, opened by its route in MainActivity's nav host: a tap on the
 * contact address in its text starts the ACTION_SEND mail to that address. (CharAdvancePaint lets a
 * tap land on a character under Robolectric's text measuring.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CharAdvancePaint::class])
class DeleteAccountTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun tappingTheAddressOpensTheDeletionMail() {
        resetStandIns()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The navigation library's own link to a route of the graph (every route is one).
        val intent = Intent(app, MainActivity::class.java)
            .setData(Uri.parse("android-app://androidx.navigation/" + DeleteAccountScreenDestination.route))
        val scenario = ActivityScenario.launch<MainActivity>(intent)
        val address = app.getString(R.string.slo_contact_us_mail)
        val description = app.getString(R.string.text_delete_account_description, address)
        compose.waitUntil(15_000) { compose.onAllNodesWithText(description).fetchSemanticsNodes().isNotEmpty() }

        // Tap on a character of the address, where the text's own layout puts it.
        val node = compose.onNodeWithText(description)
        val layouts = mutableListOf<TextLayoutResult>()
        node.fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        val box = layouts[0].getBoundingBox(description.indexOf(address) + 1)
        node.performTouchInput { click(box.center) }

        scenario.onActivity { activity ->
            val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
            val mail = started.single { it.action == Intent.ACTION_SEND }
            assertArrayEquals(arrayOf(address), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
            assertEquals(app.getString(R.string.text_delete_account_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT))
            assertEquals(app.getString(R.string.text_delete_account_body), mail.getStringExtra(Intent.EXTRA_TEXT))
        }
    }
}
