/*
 * Forwards the onboarding screens' answers to storage and uploads the recorded voice answer. Most
 * save methods reach past each injected holder to its userDataRepository and uid, and call one
 * setter on it directly. The onboarding flag goes through the app-state repository instead. The
 * voice save first reads amplitudes from the local file, then uploads the file together with them.
 */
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
     * The two calls suspend in turn, so the upload starts only after loadAmplitudes has returned
     * for the same path.
     */
    suspend fun saveVoiceWithAmplitudes(path: String, questionId: Int) {
        val amplitudes = getAudioAmplitudeUseCase.loadAmplitudes(path)
        saveVoiceUseCase.uploadVoice(localFilePath = path, durationSeconds = questionId, amplitudes = amplitudes)
            .d()
    }

    // The screen calls each holder by its name; each writes its one field of users/{uid} (or
    // appStates/{uid}.onboard) through the repository the holder carries.
    suspend fun saveUserNameUseCase(name: String) =
        saveUserNameUseCase.userDataRepository.setUserName(saveUserNameUseCase.uid, name)
    suspend fun saveGenderUseCase(gender: String) =
        saveGenderUseCase.userDataRepository.setGender(saveGenderUseCase.uid, gender)
    suspend fun saveSexualOrientationUseCase(sexualOrientation: String) =
        saveSexualOrientationUseCase.userDataRepository.setSexTarget(saveSexualOrientationUseCase.uid, sexualOrientation)
    suspend fun saveBirthdayUseCase(birthday: String) =
        saveBirthdayUseCase.userDataRepository.setBirthday(saveBirthdayUseCase.uid, birthday)
    suspend fun saveAgeUseCase(age: Int) =
        saveAgeUseCase.userDataRepository.setAge(saveAgeUseCase.uid, age)
    suspend fun saveQuestionUseCase(question: Int) =
        saveQuestionUseCase.userDataRepository.setQuestion(saveQuestionUseCase.uid, question)
    /**
     * Unlike the other saves, this one is not suspend; it returns observeFlag's result for the
     * index directly.
     */
    fun saveAvatarUseCase(index: Int) = saveAvatarUseCase.observeFlag(index)
    /**
     * The repository is cast to AppStateWriter. If it is any other type, the cast throws
     * ClassCastException and nothing is saved.
     */
    suspend fun saveOnboardStatusUseCase(onboard: Boolean) =
        (saveOnboardStatusUseCase.appStateDataRepository as app.chat.AppStateWriter)
            .saveOnboard(saveOnboardStatusUseCase.uid, onboard)
}
