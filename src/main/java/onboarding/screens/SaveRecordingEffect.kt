package onboarding.screens

import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel

private suspend fun SaveRecordingEffect(viewModel: OnboardingViewModel) {
    val questionIndex = viewModel.selectedAvatarIndex.value

    val updateQuestion = viewModel.uploadVoiceDelegate.updateQuestionUseCase
    // The question index is stored before the upload starts, so it stays stored even if the upload
    // throws.
    updateQuestion.repository.updateQuestion(updateQuestion.userId, questionIndex)

    val filePath = viewModel.getRecordedPath()
    viewModel.uploadVoiceDelegate.handleVoiceUpload(
        recordingFile = filePath,
        durationSeconds = viewModel.audioPlayDelegate.getDuration(
            viewModel.getRecordedPath()
        ),
        amplitude = viewModel.uploadVoiceDelegate.amplitudeReader.readAmplitude(
            viewModel.getRecordedPath()
        )
    )
}
