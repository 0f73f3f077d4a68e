package jp.nornevik.slo.settings

import analytics.FirebaseAnalyticsLogger
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.profile.settings.PauseModeToggleHandler
import app.profile.settings.blockUser
import app.profile.settings.blockedUsersFlow
import app.profile.settings.fetchAllInfo
import app.profile.settings.pauseModeState
import app.profile.settings.unblockUser
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.FirebaseFirestore
import jp.nornevik.slo.login.createAccount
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
import profile.secretaccess.approveSecretAccessRequest
import profile.secretaccess.getSecretAccessRequests
import profile.secretaccess.rejectSecretAccessRequest
import profile.secretaccess.saveSecretAccessRevokedStatus

/** J38-J41 through the profile view model as the app builds it, on the Firestore stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsPrivacyTest {
    private lateinit var uid: String
    private lateinit var model: ProfileViewModel

    @Before
    fun setUp() {
        resetStandIns()
        uid = createAccount("ann@example.com", "secret1")
        FirebaseFirestore.getInstance().collection("users").document("b")
            .set(mapOf("id" to "b", "name" to "Ben", "age" to 31, "avatar" to 2))
        model = viewModelComponent().viewModel<ProfileViewModel>()
    }

    /** J38: the pause switch is saved under settings/{uid}.pauseEnabled and read back into the tab. */
    @Test
    fun pauseModeIsSavedAndReadBack() {
        val analytics = FirebaseAnalyticsLogger(FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext()))
        PauseModeToggleHandler(analytics, model, mutableStateOf(false))(true)
        idleUntil { document("settings", uid)?.get("pauseEnabled") == true }
        val settings = model.settingsDelegateImpl
        settings.pauseState.value = false
        settings.fetchAllInfo()
        idleUntil { settings.pauseModeState.value }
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

    /** J40: a received request is listed, then approved, rejected and revoked (merged flags). */
    @Test
    fun secretAccessRequestIsApprovedRejectedAndRevoked() {
        val id = "b$uid"
        FirebaseFirestore.getInstance().collection("secretAccessRequests").document(id)
            .set(mapOf("id" to id, "sender" to "b", "receiver" to uid, "approved" to false, "rejected" to false, "revoked" to false))
        var listed: List<String>? = null
        model.viewModelScope.launch {
            model.settingsDelegateImpl.getSecretAccessRequests().collect { items -> listed = items.map { it.userWithAvatar.user.name + ":" + it.request.id } }
        }
        idleUntil { listed == listOf("Ben:$id") }

        model.approveSecretAccessRequest(id)
        idleUntil { document("secretAccessRequests", id)?.get("approved") == true }
        model.rejectSecretAccessRequest(id)
        idleUntil { document("secretAccessRequests", id)?.get("rejected") == true }
        model.saveSecretAccessRevokedStatus(id)
        idleUntil { document("secretAccessRequests", id)?.get("revoked") == true }
        assertEquals("b", document("secretAccessRequests", id)?.get("sender"))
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
