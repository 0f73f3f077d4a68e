/*
 * Saves an age filter of 20 to 29 with distance 50, reads it back, and loads the deck with it: Ann
 * at 24 is kept and Bea at 35 is left out.
 */
package jp.nornevik.slo.home

import jp.nornevik.slo.login.viewModelComponent
import jp.nornevik.slo.login.viewModel
import jp.nornevik.slo.login.idleUntil
import jp.nornevik.slo.login.resetStandIns
import app.model.UserFilter
import jp.nornevik.slo.modules.home.HomeViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J17: a saved filter narrows the deck by age. */
@RunWith(RobolectricTestRunner::class)
class UserFilterTest {
    @Before
    fun reset() = resetStandIns()

    @Test
    fun savedFilterNarrowsTheDeck() {
        signInUser()
        seedUser("ann", "Ann", 24)
        seedUser("bea", "Bea", 35)
        val model = viewModelComponent().viewModel<HomeViewModel>()

        model.updateUserFilterSetting(UserFilter(ageRangeStart = 20, ageRangeEnd = 29, distance = 50))
        var saved: UserFilter? = null
        // Saving runs asynchronously, so the suspend getter is re-run through runBlocking on every
        // idle step until the stored end age reads 29.
        idleUntil { saved = runBlocking { model.getUserFilterSetting() }; saved!!.ageRangeEnd == 29 }
        assertEquals(UserFilter(20, 29, 50), saved)

        model.getUsers(filter = saved!!, pauseMode = true)
        idleUntil { model.usersFlow.value.isNotEmpty() }
        assertEquals(listOf("ann"), model.usersFlow.value.map { it.user.id })
    }
}
