package jp.nornevik.slo.settings

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.viewModelScope
import app.profile.settings.blockUser
import app.profile.settings.blockedUsersFlow
import app.profile.settings.unblockUser
import com.google.firebase.firestore.FirebaseFirestore
import jp.nornevik.slo.chat.click
import jp.nornevik.slo.chat.clickText
import jp.nornevik.slo.chat.nodes
import jp.nornevik.slo.chat.waitForText
import jp.nornevik.slo.chat.withText
import jp.nornevik.slo.login.createAccount
import jp.nornevik.slo.profile.openProfileHub
import jp.nornevik.slo.profile.scrollTo
import jp.nornevik.slo.profile.seedHubUser
import jp.nornevik.slo.profile.withDescription
import org.robolectric.shadows.ShadowChoreographer
import jp.nornevik.slo.login.document
import jp.nornevik.slo.login.idleUntil
import jp.nornevik.slo.login.resetStandIns
import jp.nornevik.slo.login.viewModel
import jp.nornevik.slo.login.viewModelComponent
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profile.PhoneAndEmail
import profile.observePhoneAndEmail
import profile.savePhoneAndEmail

/** J38-J41: the settings tab and the secret-access list from the app's start; blocking and phone / email through the profile view model as the app builds it. */
@RunWith(RobolectricTestRunner::class)
class SettingsPrivacyTest {
    private lateinit var uid: String
    private lateinit var model: ProfileViewModel

    @Before
    fun setUp() {
        // The settings tab's shimmer never ends: frames come as the clock moves, also for an earlier test's tab.
        ShadowChoreographer.setPaused(true)
        resetStandIns()
        uid = createAccount("ann@example.com", "secret1")
        FirebaseFirestore.getInstance().collection("users").document("b")
            .set(mapOf("id" to "b", "name" to "Ben", "age" to 31, "avatar" to 2))
        model = viewModelComponent().viewModel<ProfileViewModel>()
    }

    /** The profile hub's settings tab, from the app's start. */
    private fun openSettingsTab(): Activity {
        val activity = openProfileHub()
        clickText(activity, "Settings")
        return activity
    }

    /** The first node after [label] (in screen order) that [matches]: while the choreographer is paused nothing is laid out. */
    private fun after(activity: Activity, label: String, matches: (SemanticsNode) -> Boolean): SemanticsNode {
        waitForText(activity, label)
        var found: SemanticsNode? = null
        idleUntil {
            val all = nodes(activity)
            found = all.drop(all.indexOfFirst { n -> n.config.getOrElseNullable(SemanticsProperties.Text) { null }?.any { it.text == label } == true })
                .firstOrNull(matches)
            found != null
        }
        return found!!
    }

    private fun text(text: String): (SemanticsNode) -> Boolean =
        { n -> n.config.getOrElseNullable(SemanticsProperties.Text) { null }?.any { it.text == text } == true }

    /**
     * J38: the settings tab's Likes, pause and Terms of Use rows; the pause row's info button shows what pausing does,
     * and its switch is saved under settings/{uid}.pauseEnabled.
     */
    @Test
    fun settingsTabShowsLikesPauseAndTermsAndSavesPause() {
        val uid = seedHubUser()
        val activity = openSettingsTab()
        waitForText(activity, "Likes")
        scrollTo(activity, "Pause Account")
        click(withDescription(activity, "Pause info"))
        waitForText(activity, "While paused, your profile is hidden from others.")
        click(after(activity, "Pause Account") { it.config.contains(SemanticsProperties.ToggleableState) })
        idleUntil { document("settings", uid)?.get("pauseEnabled") == true }
        scrollTo(activity, "Terms of Use")
    }

    /** J39: a user is blocked (blocklist/{uid+b}), listed with their avatar, then unblocked. */
    @Test
    fun userIsBlockedListedAndUnblocked() {
        val settings = model.settingsDelegateImpl
        settings.blockUser("b")
        idleUntil { document("blocklist", uid + "b")?.get("blocker") == uid }
        var names: List<String>? = null
        model.viewModelScope.launch { settings.blockedUsersFlow().collect { list -> names = list.map { it.user.name } } }
        idleUntil { names == listOf("Ben") }
        settings.unblockUser("b")
        idleUntil { document("blocklist", uid + "b") == null }
        assertNull(document("blocklist", uid + "b"))
    }

    /**
     * J40 from the settings tab's privacy row: two received requests are listed; Ben's is approved, then revoked
     * through the revoke dialog, and Cho's is rejected (each writes the request's flags, merged).
     */
    @Test
    fun secretAccessRequestsAreApprovedRevokedAndRejected() {
        val uid = seedHubUser()
        val db = FirebaseFirestore.getInstance()
        db.collection("users").document("c").set(mapOf("id" to "c", "name" to "Cho", "age" to 29, "avatar" to 3))
        db.collection("users").document("b").set(mapOf("id" to "b", "name" to "Ben", "age" to 31, "avatar" to 2))
        for (sender in listOf("b", "c")) db.collection("secretAccessRequests").document(sender + uid)
            .set(mapOf("id" to sender + uid, "sender" to sender, "receiver" to uid, "approved" to false, "rejected" to false, "revoked" to false))
        fun flags(id: String) = document("secretAccessRequests", id)!!.let { listOf(it["approved"], it["rejected"], it["revoked"]) }
        val activity = openSettingsTab()
        scrollTo(activity, "Cryptocurrency Settings")
        clickText(activity, "Cryptocurrency Settings")
        clickText(activity, "Secret Access")
        click(after(activity, "Ben, 31", text("Approve")))
        idleUntil { flags("b$uid") == listOf(true, false, false) }
        click(after(activity, "Ben, 31", text("Revoke")))
        waitForText(activity, "Revoke Access")
        click(withText(activity, "Revoke").last())
        idleUntil { flags("b$uid") == listOf(false, false, true) }
        click(after(activity, "Cho, 29", text("Reject")))
        idleUntil { flags("c$uid") == listOf(false, true, false) }
        assertEquals("b", document("secretAccessRequests", "b$uid")?.get("sender"))
    }

    /** J41: phone and email are saved into settings/{uid} and shown back from there. */
    @Test
    fun phoneAndEmailAreSavedAndShown() {
        val holder = model.settingsDelegateImpl.getPhoneAndEmailUseCase
        var done = false
        model.viewModelScope.launch { holder.savePhoneAndEmail(PhoneAndEmail("+819012345678", "ann@example.com")); done = true }
        idleUntil { done }
        assertEquals("+819012345678", document("settings", uid)?.get("phoneNumber"))
        var shown: PhoneAndEmail? = null
        model.viewModelScope.launch { holder.observePhoneAndEmail().collect { shown = it } }
        idleUntil { shown == PhoneAndEmail("+819012345678", "ann@example.com") }
    }
}
