package jp.nornevik.slo.modules.onboarding.viewmodels

import androidx.lifecycle.ViewModel
import app.matching.WaveformLoader
import flow.d
import app.avatar.AppStateUseCase
import app.avatar.ClearUserDataUseCase
import app.avatar.DeleteUserDataUseCase
import app.avatar.ObserveFlagUseCase
import app.avatar.ObserveUserDataUseCase
import app.avatar.RefreshUserDataUseCase
import app.avatar.SaveUserDataUseCase
import app.avatar.UserDataUseCase
import app.avatar.VoiceUploader

/**
 * The parameter names do not match their types. Only the voice uploader and the waveform loader
 * are used here.
 */
class OnboardingTransferViewModel(
    private val saveUserNameUseCase: DeleteUserDataUseCase,
    private val saveGenderUseCase: SaveUserDataUseCase,
    private val saveAvatarUseCase: ObserveFlagUseCase,
    private val saveSexualOrientationUseCase: RefreshUserDataUseCase,
    private val saveBirthdayUseCase: ObserveUserDataUseCase,
    private val saveAgeUseCase: UserDataUseCase,
    private val saveQuestionUseCase: ClearUserDataUseCase,
    private val saveVoiceUseCase: VoiceUploader,
    private val getAudioAmplitudeUseCase: WaveformLoader,
    private val saveOnboardStatusUseCase: AppStateUseCase,
) : ViewModel() {

    /**
     * Suspends while the amplitudes are read from the file at path. The voice is then uploaded
     * with them and questionId in one call.
     */
    suspend fun saveVoiceWithAmplitudes(path: String, questionId: Int) {
        val amplitudes = getAudioAmplitudeUseCase.loadAmplitudes(path)
        saveVoiceUseCase.upload(path = path, questionId = questionId, amplitudes = amplitudes)
            .d()
    }
}
