package app.media

import android.os.CountDownTimer
import logging.Logger
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * This provides tick and finish events for the active timer.
 */
class CountdownTimer(
    millisInFuture: Long,
    private val timerState: TimerState,
    private val onTickAction: (() -> Unit)?,
    private val onFinishAction: (() -> Unit)?
) :
    CountDownTimer(
        millisInFuture,
        1000
    ) {

    /**
     * Called when the timer counts down to zero. We reset the timer state here.
     */
    override fun onFinish() {
        // Flags are set before onFinishAction so the action sees a finished timer; init() below
        // then clears isFinished and restores initialMillis.
        timerState.isRunning.value = false
        timerState.isFinished.value = true

        onFinishAction?.invoke()

        timerState.init()
    }

    /**
     * Shows the remaining time as "mm:ss". When the timer is not restartable and the remaining
     * time reads "00:00", the default display count is shown instead.
     *
     * Also stores the remaining time in the timer state and marks the timer as running.
     */
    override fun onTick(millisUntilFinished: Long) {
        val displayCount = try {
            // Millis are formatted as a date, e.g. 65000 gives "01:05"; any remainder under a
            // second is dropped.
            SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(millisUntilFinished)
        } catch (_: Exception) {
            "00:00" // Default display count to use
        }

        // Ticks come every 1000 ms, so the final tick (e.g. 900 ms left) reads "00:00";
        // non-restartable timers show defaultDisplayCount then.
        if (displayCount == "00:00" && !timerState.restartable) {
            timerState.displayState.value = timerState.defaultDisplayCount
        } else {
            timerState.displayState.value = try {
                SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(millisUntilFinished)
            } catch (_: Exception) {
                "00:00" // Default display count to use
            }
        }

        timerState.remainingMillis = millisUntilFinished
        timerState.isRunning.value = true

        // Execute any additional tick action
        onTickAction?.invoke()

        Logger.info("onTick : $displayCount: ${timerState}")
    }
}
