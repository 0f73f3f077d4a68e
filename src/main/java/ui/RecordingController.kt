/*
 * Contract for setting up a countdown timer and starting an audio recording with tick and finish
 * callbacks.
 */
package ui

interface RecordingController {
    fun initRecorder(
        millis: Long = 0, defaultDisplayCount: String = "00:00"
    )

    fun startRecording(
        path: String,
        onTick: () -> Unit = {},
        onFinish: () -> Unit = {}
    )
}
