/*
 * Drives audio recording through a shared holder: startRecording sets up a MediaRecorder that
 * writes MPEG-4 audio with AMR-NB encoding into the external cache directory, then starts the
 * countdown timer. The view model registers itself as the holder's listener, so the holder's save
 * and error events come back to its own onSaved and onError. Those methods reset the Compose state
 * flags and then call the optional callbacks. audioRecorder is lateinit and must be assigned
 * before any method or recordingPath is used. stopRecording reports either a save or an error
 * through that listener.
 */
package ui

import android.media.MediaRecorder
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import audio.AudioRecorderHolder
import audio.RecordingListener
import app.media.TimerState

class RecordingViewModel : ViewModel(), RecordingController, RecordingListener {
    lateinit var audioRecorder: AudioRecorderHolder

    val timer = TimerState(0L, "00:00")

    var onSaved: (() -> Unit)? = null

    var onError: (() -> Unit)? = null

    val isWarning = mutableStateOf(false)

    val isExtended = mutableStateOf(false)

    val isRecording = mutableStateOf(false)

    /** Set when a post is sent without a category; the post recording screen shows the error. */
    val showCategoryError = mutableStateOf(false)

    val recordingPath: String
        get() = audioRecorder.outputPath

    override fun onSaved(filename: String) {
        isRecording.value = false
        onSaved?.invoke()
    }

    override fun initRecorder(millis: Long, defaultDisplayCount: String) {
        timer.init(millis, defaultDisplayCount)
        audioRecorder.recorder = null
        audioRecorder.active = false
        audioRecorder.listener = null
        isWarning.value = false
    }

    override fun onError(exception: Exception) {
        // Resets the timer to its defaults of 0 ms and "00:00", and detaches the recorder and
        // listener.
        initRecorder()
        isRecording.value = false
        onError?.invoke()
    }

    override fun onStarted() {

    }

    override fun startRecording(
        path: String,
        onTick: () -> Unit,
        onFinish: () -> Unit
    ) {
        // initRecorder clears active, so the next start registers this view model as listener
        // again, while an already active holder keeps its listener.
        if (!audioRecorder.active) {
            audioRecorder.listener = this
            audioRecorder.active = true
        }
        // Example: path "a.m4a" becomes the cache directory's absolute path followed by "/a.m4a",
        // and recordingPath reads this value back.
        audioRecorder.outputPath = "${audioRecorder.context.externalCacheDir?.absolutePath}/${path}"
        // MediaRecorder needs the audio source, then the output format, then the file and encoder
        // to be set before prepare.
        audioRecorder.recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.DEFAULT)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setOutputFile(audioRecorder.outputPath)
            setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
        }
        try {
            audioRecorder.recorder?.prepare()
            audioRecorder.recorder?.start()
            audioRecorder.listener?.onStarted()
        } catch (e: Exception) {
            audioRecorder.recorder?.release()
            audioRecorder.listener?.onError(e)
            return
        }
        isRecording.value = true
        timer.start(onTickAction = onTick, onFinishAction = onFinish)
    }

    fun stopRecording() {
        try {
            audioRecorder.recorder?.stop()
            audioRecorder.recorder?.release()
            audioRecorder.listener?.onSaved(audioRecorder.outputPath)
        } catch (e: Exception) {
            audioRecorder.recorder?.release()
            audioRecorder.listener?.onError(e)
        }
    }
}
