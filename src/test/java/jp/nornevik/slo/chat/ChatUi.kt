package jp.nornevik.slo.chat

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.firestore.FirebaseFirestore
import jp.nornevik.slo.core.MainActivity
import jp.nornevik.slo.login.createAccount
import jp.nornevik.slo.login.idleUntil
import jp.nornevik.slo.login.resetStandIns
import org.robolectric.Robolectric
import java.util.Date

/** A signed-in user "Ann" matched with "Ben" (uid "b"), their room seeded as the app stores it. */
internal class ChatFixture(room: Map<String, Any> = emptyMap()) {
    val uid: String
    val roomId: String
    init {
        resetStandIns()
        uid = createAccount("ann@example.com", "secret1")
        roomId = listOf(uid, "b").sorted().joinToString("_")
        val db = FirebaseFirestore.getInstance()
        db.collection("users").document(uid).set(mapOf("id" to uid, "name" to "Ann", "age" to 30, "avatar" to 1))
        db.collection("users").document("b").set(mapOf("id" to "b", "name" to "Ben", "age" to 31, "avatar" to 2))
        db.collection("chatRooms").document(roomId).set(
            mapOf("id" to roomId, "users" to listOf(uid, "b"), "lastMessage" to "see you", "lastMessageFrom" to "b",
                "lastMessageId" to "m0", "lastMessageAt" to Date(), "streaks" to 0L) + room
        )
    }

    fun room() = document("chatRooms", roomId)

    fun messages(): List<Map<String, Any?>> {
        val task = FirebaseFirestore.getInstance().collection("chatRooms").document(roomId).collection("messages").get()
        idleUntil { task.isComplete }
        return task.result!!.documents.map { it.data!! }
    }
}

internal fun document(collection: String, id: String) = jp.nornevik.slo.login.document(collection, id)

/** Starts MainActivity as a push tap or the splash does, on the named start route. */
internal fun startMain(route: String): Activity {
    jp.nornevik.slo.login.restartComposeDispatcher()
    val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("start_route", route)
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
}

/**
 * The compose roots' semantics, each measured and laid out first, as Compose's test rule does: under Robolectric
 * nothing draws, so a change that only invalidates the root (a lazy list's new items) is not laid out otherwise.
 */
@OptIn(ExperimentalComposeUiApi::class)
private fun roots(view: View): List<SemanticsNode> = when (view) {
    is ViewRootForTest -> { view.measureAndLayoutForTest(); listOf(view.semanticsOwner.unmergedRootSemanticsNode) }
    is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
    else -> emptyList()
}

private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

/** Every semantics node of the activity's windows (dialogs included). */
internal fun nodes(activity: Activity): List<SemanticsNode> =
    (listOf(activity.window.decorView) + org.robolectric.shadows.ShadowDialog.getShownDialogs().mapNotNull { it.window?.decorView })
        .flatMap { roots(it) }.flatMap { all(it) }

private fun SemanticsNode.texts(): List<String> =
    (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
        (config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

internal fun screenText(activity: Activity): List<String> = nodes(activity).flatMap { it.texts() }

/** The nodes showing [text], in screen order (dialog windows last). */
internal fun withText(activity: Activity, text: String) = nodes(activity).filter { n -> n.texts().any { it == text } }

/** Waits until [text] is on the screen, then returns the node showing it. */
internal fun waitForText(activity: Activity, text: String): SemanticsNode {
    var found: SemanticsNode? = null
    idleUntil { found = nodes(activity).firstOrNull { n -> n.texts().any { it == text } }; found != null }
    return found!!
}

/** Clicks [node], or the nearest ancestor that takes clicks. */
internal fun click(node: SemanticsNode) {
    var n: SemanticsNode? = node
    while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
    n!!.config[SemanticsActions.OnClick].action!!.invoke()
}

internal fun clickText(activity: Activity, text: String) = click(waitForText(activity, text))

/** The texts of the clickable row (the nearest ancestor that takes clicks) showing [text]. */
internal fun rowTexts(activity: Activity, text: String): List<String> {
    var n: SemanticsNode? = waitForText(activity, text)
    while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
    return all(n!!).flatMap { it.texts() }
}

/** Types [text] into the first editable field on the screen. */
internal fun type(activity: Activity, text: String) {
    val field = nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
    field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
}

internal object FirebaseFixtures {
    /** A second room of the signed-in user [uid], with "Al" (uid "a", which sorts before Ben's "b"), listed after Ben's room. */
    fun alRoom(uid: String) {
        val db = FirebaseFirestore.getInstance()
        db.collection("users").document("a").set(mapOf("id" to "a", "name" to "Al", "age" to 40, "avatar" to 3))
        db.collection("chatRooms").document("zz_room").set(
            mapOf("id" to "zz_room", "users" to listOf(uid, "a"), "lastMessage" to "hi from Al", "lastMessageFrom" to "a",
                "lastMessageAt" to Date(0), "streaks" to 0L)
        )
    }

    /** A room of two other users, which the signed-in user must not see. */
    fun otherRoom() = FirebaseFirestore.getInstance().collection("chatRooms").document("c_d")
        .set(mapOf("id" to "c_d", "users" to listOf("c", "d"), "lastMessage" to "not yours", "lastMessageAt" to Date()))
}
