/*
 * Runs one voice upload to completion: it raises the uploading flag, clears success, then suspends
 * while VoiceUploadCollector applies each result.
 */
package app.cache.clear

suspend fun VoiceUploadJob(
    viewModel: VoiceUploadViewModel,
    audioPath: String,
    questionIndex: Int,
    selectedOptions: List<Int>
) {

    viewModel.apply {
        this._isVoiceUploading.emit(true)
        _voiceUploadSuccess.value = false

        val flow = saveVoiceUseCase.uploadVoice(audioPath, questionIndex, selectedOptions)

        flow.collect(VoiceUploadCollector(this))
    }
}
