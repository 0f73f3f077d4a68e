package audio

import android.content.Context
import android.media.MediaRecorder

/** The recorder RecordingViewModel drives: its MediaRecorder, the file it writes and who hears of it. */
class AudioRecorderHolder(val context: Context) {
    var recorder: MediaRecorder? = null
    var active: Boolean = false
    var listener: RecordingListener? = null
    var outputPath: String = ""
}
