/*
 * Seeds an account whose app state is not onboarded, plus a cached app state holding its uid, then
 * opens MainActivity at the REGISTER route. It presses back to bring up the logout dialog and
 * picks Log Out. Finally it checks that the login screen appears, no user is signed in and the
 * cached id has been cleared.
 */
package jp.nornevik.slo.login

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.firestore.FirebaseFirestore
import jp.nornevik.slo.R
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * J10: back on the first onboarding page opens the logout dialog (as the app opens it); Log Out
 * clears the caches, signs out and returns to the login screen.
 */
class LogoutTest : NavHostTest() {
    @Test
    fun logoutClearsTheCachesSignsOutAndShowsLogin() {
        // With the microphone already granted, REGISTER opens on the name page rather than on the
        // microphone request.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val uid = createAccount("out@example.com", "secret1")
        FirebaseFirestore.getInstance().collection("users").document(uid).set(mapOf("id" to uid))
        FirebaseFirestore.getInstance().collection("appStates").document(uid).set(mapOf("id" to uid, "onboard" to false, "isPhoneVerified" to true))
        val appStateCache = viewModelComponent().appComponent.tripStore.get()
        // The cache holds the uid before logout, so an empty id afterwards shows that the logout
        // cleared it.
        await { appStateCache.updateData { it.toBuilder().setId(uid).build() } }

        val scenario = start("REGISTER")
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text(R.string.register_name_title)).fetchSemanticsNodes().isNotEmpty() }
        // Back is pressed while the first onboarding page, the name page, is showing.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitForText(text(R.string.text_sub_header_dialog_logout))
        compose.onNode(hasText(text(R.string.text_dialog_option_logout)) and hasClickAction()).performClick()

        waitForText(text(R.string.text_button_login))
        assertNull(auth.currentUser)
        assertEquals("", await { appStateCache.data.first() }.id)
    }
}
