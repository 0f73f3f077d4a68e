package audio

/** Told when a recording starts, is saved to its file, or fails. */
interface RecordingListener {
    fun onStarted()
    fun onSaved(filename: String)
    fun onError(exception: Exception)
}
