package jp.nornevik.slo.posts

import android.app.Activity
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.firestore.FirebaseFirestore
import jp.nornevik.slo.chat.nodes
import jp.nornevik.slo.chat.waitForText
import jp.nornevik.slo.login.idleUntil

/** The first node that takes clicks after (or the last before) the one showing [text], among its siblings (a row's buttons). */
internal fun clickableAfter(activity: Activity, text: String, before: Boolean = false): SemanticsNode {
    val label = waitLong(activity, text)
    val siblings = label.parent!!.children
    val at = siblings.indexOfFirst { it.id == label.id }
    val side = if (before) siblings.take(at).reversed() else siblings.drop(at)
    return side.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
}

/** Waits up to 40 s for [text]: the feed loads its pages and creators first, which takes a while on a loaded machine. */
internal fun waitLong(activity: Activity, text: String): SemanticsNode {
    val end = System.currentTimeMillis() + 40_000
    while (nodes(activity).none { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }) {
        check(System.currentTimeMillis() < end) { "no $text on the screen: " + jp.nornevik.slo.chat.screenText(activity) }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    return waitForText(activity, text)
}

/** The top-right icon button without a label: the top bar's last action (the feed's bell). */
internal fun topBarLastIcon(activity: Activity): SemanticsNode {
    var icons = emptyList<SemanticsNode>()
    idleUntil {
        icons = nodes(activity).filter {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("")
        }
        icons.isNotEmpty()
    }
    val top = icons.minOf { it.boundsInRoot.top }
    return icons.filter { it.boundsInRoot.top == top }.maxBy { it.boundsInRoot.left }
}

/** The documents of a collection, as the Firestore stand-in holds them. */
internal fun documents(path: String): List<Map<String, Any?>> {
    val task = FirebaseFirestore.getInstance().collection(path).get()
    idleUntil { task.isComplete }
    return task.result!!.documents.map { it.data!! }
}

/** The bottom bar's last item (the profile pages). */
internal fun bottomBarLast(activity: Activity): SemanticsNode {
    idleUntil { nodes(activity).count { it.config.contains(SemanticsProperties.Selected) } >= 4 }
    return nodes(activity).filter { it.config.contains(SemanticsProperties.Selected) }.last()
}
