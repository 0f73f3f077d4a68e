package app.ui.components

import android.view.MotionEvent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size

/**
 * Reports the touched position as a fraction of the waveform width while pressing or
 * dragging inside it, and signals the end of the gesture when the finger is lifted.
 */
class WaveformTouchHandler(
    private val onSeek: (Float) -> Unit,
    private val onDragEnd: (() -> Unit)?,
    private val sizeState: MutableState<Size>,
) : (MotionEvent) -> Boolean {

    override fun invoke(event: MotionEvent): Boolean =
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Touches left or right of the waveform return false and leave the event
                // unconsumed.
                if (event.x in 0F..sizeState.value.width) {
                    // Example: x = 150 on a 300 px wide waveform seeks to 0.5.
                    onSeek(event.x / sizeState.value.width)
                    true
                } else {
                    false
                }
            }
            // Fires even when the finger is lifted outside the waveform.
            MotionEvent.ACTION_UP -> {
                onDragEnd?.invoke()
                true
            }
            else -> false
        }
}
