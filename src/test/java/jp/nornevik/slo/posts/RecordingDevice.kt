package jp.nornevik.slo.posts

import android.app.Activity
import android.media.MediaRecorder
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import jp.nornevik.slo.chat.waitForText
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder
import java.io.File
import java.time.Duration

/**
 * The device's recorder: Robolectric's keeps no audio, this one leaves the take in its output file
 * when stopped, and refuses to stop once released, as MediaRecorder does.
 */
@Implements(MediaRecorder::class)
class RecordingDevice : ShadowMediaRecorder() {
    @Implementation
    override fun stop() {
        check(state != STATE_RELEASED) { "stop called in an invalid state: released" }
        super.stop()
        File(outputPath).writeBytes(ByteArray(2048) { (it % 200).toByte() })
    }
}

/**
 * The recording screens' mic button: the lowest button in the screen that shows the mic's hint (the mic's box
 * below it), not one of a screen still animating out.
 */
internal fun micButton(activity: Activity): SemanticsNode {
    val hint = waitForText(activity, "Hold the mic and talk for up to 00:40")
    fun buttons(n: SemanticsNode): List<SemanticsNode> =
        listOfNotNull(n.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null }) + n.children.flatMap { buttons(it) }
    return generateSequence(hint.parent) { it.parent }.map { buttons(it) }.first { it.isNotEmpty() }.maxBy { it.boundsInRoot.bottom }
}

/** Holds a finger on [node] for [millis] ms of the device's clock, then lifts it ([end] ACTION_CANCEL: the press is cancelled). */
internal fun hold(activity: Activity, node: SemanticsNode, millis: Long, end: Int = MotionEvent.ACTION_UP) {
    val at = node.boundsInWindow.center
    val root = activity.window.decorView
    val down = SystemClock.uptimeMillis()
    root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    val up = SystemClock.uptimeMillis()
    root.dispatchTouchEvent(MotionEvent.obtain(down, up, end, at.x, at.y, 0))
    shadowOf(Looper.getMainLooper()).idle()
}
