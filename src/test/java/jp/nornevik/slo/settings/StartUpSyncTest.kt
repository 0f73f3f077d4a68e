package jp.nornevik.slo.settings

import androidx.lifecycle.viewModelScope
import app.core.ViewModelComponent
import app.data.BadgeSettings
import app.data.Swipes
import app.media.NavBadgeState
import app.model.Swipe
import app.profile.update.SetSwipesAction
import app.profile.update.ShowBadgeForChat
import com.google.firebase.auth.FirebaseAuth
import jp.nornevik.slo.StartRouting
import jp.nornevik.slo.grantLocation
import jp.nornevik.slo.login.await
import jp.nornevik.slo.login.idleUntil
import jp.nornevik.slo.login.viewModel
import jp.nornevik.slo.login.viewModelComponent
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import navigation.NavigationHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

/** J44: what the splash's start-up steps leave for a signed-in, onboarded user. */
class StartUpSyncTest : StartRouting() {
    private fun startSignedIn(): String {
        grantLocation()
        signIn(mapOf("onboard" to true, "isPhoneVerified" to true))
        launch()
        return FirebaseAuth.getInstance().currentUser!!.uid
    }

    /** J44: billing answers with no purchases here, so after the start-up sync the user is not premium. */
    @Test
    fun userWithoutPurchasesIsNotPremium() {
        startSignedIn()
        val component = viewModelComponent()
        var subscribed: Boolean? = null
        val model = component.viewModel<ProfileViewModel>()
        model.viewModelScope.launch {
            ViewModelComponent.createSubscriptionStatusUseCase(component).isSubscribed().collect { subscribed = it }
        }
        idleUntil { subscribed != null }
        assertEquals(false, subscribed)
    }
}

/** J44's start-up tasks: the chat tab's badge kept in the badge store (a match while away) is shown after the start. */
class StartUpBadgeTest : StartRouting() {
    @Test
    fun storedChatBadgeIsShown() {
        grantLocation()
        signIn(mapOf("onboard" to true, "isPhoneVerified" to true))
        await { viewModelComponent().preferencesStore().badgeCache.updateData { ShowBadgeForChat(it) as BadgeSettings } }
        launch()
        idleUntil { NavBadgeState.secondTabBadge.value }
    }
}

/** J44's start-up tasks: the cached swipes of a day that has ended are dropped, today's stay. */
class StartUpSwipesCleanupTest : StartRouting() {
    @Test
    fun swipesOfEndedDaysAreDropped() {
        grantLocation()
        signIn(mapOf("onboard" to true, "isPhoneVerified" to true))
        val store = viewModelComponent().appComponent.swipesStore.get()
        val twoDaysAgo = Date(System.currentTimeMillis() - 2 * 86_400_000L)
        await { store.updateData { SetSwipesAction(listOf(Swipe("old", twoDaysAgo), Swipe("today", Date())))(it) as Swipes } }
        launch()
        idleUntil { await { NavigationHelper.toSwipeList(store.data.first()) }.map { it.id } == listOf("today") }
    }
}
