/*
 * Saves the chosen question index for the user, then builds an upload job for the recorded voice
 * file with its duration and amplitude data.
 */
package onboarding.screens

import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel
import app.cache.clear.VoiceUploadJob

internal suspend fun SaveRecordingEffect(viewModel: OnboardingViewModel) {
    val questionIndex = viewModel.selectedAvatarIndex.value

    val updateQuestion = viewModel.uploadVoiceDelegate.saveQuestionUseCase
    // The question is stored before the upload job is built, so it is saved even if reading the
    // audio later fails.
    updateQuestion.userDataRepository.setQuestion(updateQuestion.uid, questionIndex)

    val filePath = viewModel.getRecordedPath()
    // The recorded path is read three times: once for the file itself, once for the duration and
    // once for the amplitudes.
    VoiceUploadJob(viewModel.uploadVoiceDelegate,
        filePath,
        viewModel.audioPlayDelegate.prepareAndGetDuration(
            viewModel.getRecordedPath()
        ),
        viewModel.uploadVoiceDelegate.getAudioAmplitudeUseCase.loadAmplitudes(
            viewModel.getRecordedPath()
        )
    )
}
