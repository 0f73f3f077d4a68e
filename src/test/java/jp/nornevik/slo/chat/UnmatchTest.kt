/*
 * Wires UnmatchDialogViewModel to real chat, blocklist and users repositories over collections of
 * the shared Firestore instance, giving each an in-memory data store that holds its proto's
 * default. It then unmatches users a and b. The work runs on Dispatchers.IO, so the test polls for
 * the blocklist document before checking that the room is gone and that the entry names a as
 * blocker and b as blockee.
 */
package jp.nornevik.slo.chat

import android.os.Looper
import app.chat.BlocklistRepository
import app.chat.ChatRoomRepository
import app.chat.UsersRepository
import app.chat.message.ChatEncryptionSetup
import app.data.BlockList
import app.data.ChatRoomEntry
import app.data.MatchState
import app.data.UserProfile
import com.google.firebase.firestore.FirebaseFirestore
import jp.nornevik.slo.modules.chat.chatdetails.viewmodels.UnmatchDialogViewModel
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J29: unmatching deletes the chat room and writes a blocklist entry. */
@RunWith(RobolectricTestRunner::class)
class UnmatchTest {
    @Test
    fun unmatchDeletesRoomAndBlocks() {
        val db = FirebaseFirestore.getInstance().apply { reset() }
        // The room id joins the two user ids with an underscore, while the blocklist entry checked
        // below is keyed "ab", with no separator.
        db.collection("chatRooms").document("a_b").set(mapOf("id" to "a_b"))
        val vm = UnmatchDialogViewModel(
            ChatEncryptionSetup(
                ChatRoomRepository(db.collection("chatRooms"), MemoryDataStore(ChatRoomEntry.getDefaultInstance())),
                BlocklistRepository(db.collection("reports"), db.collection("blocklist"), db.collection("secretAccessRequests"),
                    MemoryDataStore(BlockList.getDefaultInstance())),
                UsersRepository(db.collection("users"), MemoryDataStore(UserProfile.getDefaultInstance()),
                    MemoryDataStore(MatchState.getDefaultInstance()), MemoryDataStore(app.data.SwipeCardQueue.getDefaultInstance()))
            ), Dispatchers.IO
        )
        vm.unmatch("a", "b")
        val block = db.collection("blocklist").document("ab")
        // Runs up to 200 rounds of idling the main looper and sleeping 10 ms; running out does not
        // fail here, the assertions below do.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (block.get().result.exists()) break
            Thread.sleep(10)
        }
        assertFalse(db.collection("chatRooms").document("a_b").get().result.exists())
        assertEquals("a", block.get().result.getString("blocker"))
        assertEquals("b", block.get().result.getString("blockee"))
    }
}
