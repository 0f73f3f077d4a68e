/*
 * Seeds the signed-in man looking for women plus four other users, then loads the deck, swipes
 * once each way and checks the documents written under swipes.
 */
package jp.nornevik.slo.home

import jp.nornevik.slo.login.viewModelComponent
import jp.nornevik.slo.login.viewModel
import jp.nornevik.slo.login.idleUntil
import jp.nornevik.slo.login.resetStandIns
import app.model.UserFilter
import jp.nornevik.slo.modules.home.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J15: the deck holds the nearby users of the sex searched for; likes and skips are recorded under swipes. */
@RunWith(RobolectricTestRunner::class)
class HomeSwipeTest {
    @Before
    fun reset() = resetStandIns()

    @Test
    fun swipesThroughNearbyUsers() {
        val me = signInUser()
        seedUser("ann", "Ann", 28)
        seedUser("bea", "Bea", 31)
        seedUser("far", "Far", 29, geohash = "9q8yyk8y")
        seedUser("bob", "Bob", 29, sex = "male")
        val model = viewModelComponent().viewModel<HomeViewModel>()

        // Ages 18 to 40, distance 50. Every seeded age (28 to 31) falls inside this range, so Far,
        // with its other geohash, and Bob, who is male, can only drop out by place and by sex.
        model.getUsers(UserFilter(18, 40, 50))
        idleUntil { model.usersFlow.value.isNotEmpty() }
        assertEquals(setOf("ann", "bea"), model.usersFlow.value.map { it.user.id }.toSet())

        model.swipeRight("ann")
        model.swipeLeft("bea")
        idleUntil { document("swipes/$me/likedUsers/ann") != null && document("swipes/$me/skippedUsers/bea") != null }
        assertEquals("ann", document("swipes/$me/likedUsers/ann")!!["id"])
        assertNotNull(document("swipes/ann/likedYouUsers/$me"))
        // The like and the skip both count, so two swipes give 2; Firestore returns the whole
        // number as a Long.
        assertEquals(2L, document("swipes/$me")!!["swipeCounter"])
    }
}
