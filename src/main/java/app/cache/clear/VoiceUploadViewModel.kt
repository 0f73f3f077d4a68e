/*
 * Holds the voice upload flags that VoiceUploadJob and VoiceUploadCollector write through the
 * internal fields, plus the use cases the job reads.
 */
package app.cache.clear

import androidx.lifecycle.ViewModel
import app.matching.WaveformLoader
import kotlinx.coroutines.flow.MutableStateFlow
import app.avatar.ClearUserDataUseCase
import app.avatar.VoiceUploader

class VoiceUploadViewModel(
    val saveVoiceUseCase: VoiceUploader,
    val saveQuestionUseCase: ClearUserDataUseCase,
    val getAudioAmplitudeUseCase: WaveformLoader,
) : ViewModel() {

    internal val _onSaveVoice = MutableStateFlow(false)

    /**
     * These getters return the same mutable flows, not read-only views, so any caller can also set
     * the values.
     */
    val onSaveVoiceFlow: MutableStateFlow<Boolean>
        get() = _onSaveVoice

    internal val _isVoiceUploading = MutableStateFlow(false)
    val isVoiceUploadingFlow: MutableStateFlow<Boolean>
        get() = _isVoiceUploading

    internal val _voiceUploadSuccess = MutableStateFlow(false)
    val voiceUploadSuccessFlow: MutableStateFlow<Boolean>
        get() = _voiceUploadSuccess

}
