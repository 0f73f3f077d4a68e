/*
 * Runs HomeViewModel, taken from the app's view-model component, against users seeded in Firestore
 * after resetStandIns. In the first test Ann has already liked the signed-in user, so a right
 * swipe and checkForMatch report a match through the callback. The callback's room id leads to the
 * chatRooms document and then to the two ice-breaker messages. In the second test no like exists,
 * and neither a callback nor a room appears.
 */
package jp.nornevik.slo.home

import jp.nornevik.slo.login.viewModelComponent
import jp.nornevik.slo.login.viewModel
import jp.nornevik.slo.login.idleUntil
import jp.nornevik.slo.login.resetStandIns
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.home.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J16: a like of a user who liked back makes the chat room and sends the two ice-breakers. */
@RunWith(RobolectricTestRunner::class)
class HomeMatchTest {
    @Before
    fun reset() = resetStandIns()

    /**
     * Fetches the room's messages subcollection afresh on each call, idling until the query
     * completes, and returns each document's fields.
     */
    private fun messages(room: String): List<Map<String, Any?>> {
        val task = db.collection("chatRooms").document(room).collection("messages").get()
        idleUntil { task.isComplete }
        return task.result!!.documents.map { it.data!! }
    }

    @Test
    fun mutualLikeMakesTheChatRoom() {
        val me = signInUser()
        seedUser("ann", "Ann", 28)
        // The like back: Ann's likedUsers entry, keyed by the signed-in user's id.
        db.collection("swipes").document("ann").collection("likedUsers").document(me).set(mapOf("id" to me))
        val model = viewModelComponent().viewModel<HomeViewModel>()
        var match: Pair<User, String>? = null

        model.swipeRight("ann")
        model.checkForMatch(User(id = me, name = "Me"), User(id = "ann", name = "Ann")) { user, room -> match = user to room }
        idleUntil { match != null }

        val (matched, room) = match!!
        assertEquals("ann", matched.id)
        val chatRoom = document("chatRooms/$room")!!
        assertEquals(listOf(me, "ann"), chatRoom["users"])
        assertNotNull(chatRoom["lastMessageAt"])

        model.sendIceBreaker(room, "Say hi", "What is your favourite food?")
        idleUntil { messages(room).size == 2 }
        // Compared as sets, so the order in which the two messages were written does not matter.
        assertEquals(setOf("Say hi", "What is your favourite food?"), messages(room).map { it["content"] }.toSet())
        assertEquals(setOf("event_ice_breaker"), messages(room).map { it["type"] }.toSet())
    }

    @Test
    fun likeWithoutALikeBackMakesNoRoom() {
        val me = signInUser()
        seedUser("ann", "Ann", 28)
        val model = viewModelComponent().viewModel<HomeViewModel>()
        var matched = false

        model.checkForMatch(User(id = me), User(id = "ann")) { _, _ -> matched = true }
        // Nothing signals a non-match, so the test idles, gives off-main work 200 ms and idles
        // again; only what happens inside that window is checked.
        idleUntil { true }
        Thread.sleep(200)
        idleUntil { true }

        assertEquals(false, matched)
        assertNull(document("chatRooms/${util.ChatRoomIdFactory.create(me, "ann")}"))
    }
}
