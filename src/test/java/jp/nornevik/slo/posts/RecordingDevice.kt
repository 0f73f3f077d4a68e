package jp.nornevik.slo.posts

import android.app.Activity
import android.media.MediaRecorder
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import jp.nornevik.slo.chat.withText
import jp.nornevik.slo.login.idleUntil
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder
import java.io.File
import java.time.Duration

/**
 * The device's recorder: Robolectric's keeps no audio, this one leaves the take in its output file
 * when stopped, as MediaRecorder does.
 */
@Implements(MediaRecorder::class)
class RecordingDevice : ShadowMediaRecorder() {
    @Implementation
    override fun stop() {
        super.stop()
        File(outputPath).writeBytes(ByteArray(2048) { (it % 200).toByte() })
    }
}

/** The recording screens' mic button (the "Record" icon that takes presses). */
internal fun micButton(activity: Activity): SemanticsNode {
    var button: SemanticsNode? = null
    idleUntil {
        button = withText(activity, "Record").firstNotNullOfOrNull { icon ->
            generateSequence(icon.parent) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
        }
        button != null
    }
    return button!!
}

/** Holds a finger on [node] for [millis] ms of the device's clock, then lifts it. */
internal fun hold(activity: Activity, node: SemanticsNode, millis: Long) {
    val at = node.boundsInWindow.center
    val root = activity.window.decorView
    val down = SystemClock.uptimeMillis()
    root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    val up = SystemClock.uptimeMillis()
    root.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, at.x, at.y, 0))
    shadowOf(Looper.getMainLooper()).idle()
}
