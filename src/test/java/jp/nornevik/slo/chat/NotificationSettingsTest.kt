package jp.nornevik.slo.chat

import analytics.FirebaseAnalyticsLogger
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import jp.nornevik.slo.login.createAccount
import jp.nornevik.slo.login.idleUntil
import jp.nornevik.slo.login.resetStandIns
import jp.nornevik.slo.login.viewModel
import jp.nornevik.slo.login.viewModelComponent
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import notifications.NewMatchesToggleHandler
import notifications.NotificationToggleHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J31: the notification switches, as the settings screen wires them to the app's profile view
 * model, are saved under settings/{uid}.notifications and turn their messaging topics (the real
 * FirebaseMessaging, which must be reachable from the app's Firebase components).
 */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {
    @Test
    fun switchesAreSavedUnderTheUsersSettings() {
        resetStandIns()
        val uid = createAccount("ann@example.com", "secret1")
        val model = viewModelComponent().viewModel<ProfileViewModel>()
        val analytics = FirebaseAnalyticsLogger(FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext()))
        fun notifications() = document("settings", uid)?.get("notifications") as? Map<*, *>

        NewMatchesToggleHandler(model, analytics, mutableStateOf(true))(false)
        idleUntil { notifications()?.get("newMatchesEnabled") == false }

        val all = mutableStateOf(false)
        NotificationToggleHandler(model, analytics, all)(true)
        idleUntil { notifications()?.get("allEnabled") == true }
        assertEquals(true, model.settingsDelegateImpl.allNotificationsState.value)
    }
}
