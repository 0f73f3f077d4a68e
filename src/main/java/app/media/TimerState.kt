package app.media

import androidx.compose.runtime.mutableStateOf
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * Holds the countdown values and the state shown on the screen.
 */
class TimerState(
    var remainingMillis: Long = 0L,
    var defaultDisplayCount: String = "00:00",
    val restartable: Boolean = false
) {

    /**
     * Read by init() only while isRunning is true, which onTick sets after start() has assigned
     * it.
     */
    private lateinit var timer: CountdownTimer
    val displayState = mutableStateOf(defaultDisplayCount)

    var isRunning = mutableStateOf(false)
    val isFinished = mutableStateOf(false)
    /**
     * Captured from the constructor value; init() replaces it and cancel() restores
     * remainingMillis from it.
     */
    var initialMillis = remainingMillis

    fun updateTimeCount(
        timerCount: Long,
        such: Long = 0L
    ) {
        // The extra amount is stored but not shown: 60000 plus 5000 stores 65000 and displays
        // "01:00".
        this.remainingMillis = timerCount + such
        displayState.value = try {
            SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(timerCount)
        } catch (_: Exception) {
            "00:00" // Default display count to use
        }
    }

    /**
     * Reusable function to clean up the timer and re-initialize defaults.
     */
    fun init(
        milliWhen: Long = this.initialMillis,
        defaultDisplayCount: String = this.defaultDisplayCount
    ) {
       if (isRunning.value) {
           timer.cancel()
       }

        this.remainingMillis = milliWhen
        this.initialMillis = milliWhen
        this.defaultDisplayCount = defaultDisplayCount

        displayState.value = defaultDisplayCount

        isRunning.value = false
        isFinished.value = false
    }

    /**
     * Sets the remaining time and the default display count.
     */
    fun setTimer(
        milliWhen: Long = 0L,
        defaultDisplayCount: String = "00:00"
    ) {
        // Leaves displayState and initialMillis unchanged; a later start() uses this value by
        // default.
        this.remainingMillis = milliWhen
        this.defaultDisplayCount = defaultDisplayCount
    }

    /**
     * Reusable function to start the timer.
     */
    fun start(
        startMillis: Long = remainingMillis,
        onTickAction: (() -> Unit)? = null,
        onFinishAction: (() -> Unit)? = null
    ) {
        timer = CountdownTimer(startMillis, this, onTickAction, onFinishAction)
        // A zero or negative start creates the timer without starting it, so no tick or finish is
        // reported.
        if (startMillis > 0L) timer.start()
    }

    /**
     * Cancels the timer, if one was created, and restores the initial values.
     */
    fun cancel() {
        // Before the first start() there is nothing to cancel and the values stay unchanged.
        if (::timer.isInitialized) {
            timer.cancel()

            this.remainingMillis = initialMillis
            this.displayState.value = defaultDisplayCount
            this.isRunning.value = false
        }
    }
}
