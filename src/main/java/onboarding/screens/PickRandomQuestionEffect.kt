/*
 * Hides the question, waits 300 ms, then shows a randomly chosen entry from the array and stores
 * its index in the view model.
 */
package onboarding.screens

import androidx.compose.runtime.MutableState
import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel
import kotlinx.coroutines.delay
import java.util.Random

internal suspend fun PickRandomQuestionEffect(
    questions: Array<String>,
    viewModel: OnboardingViewModel,
    questionVisible: MutableState<Boolean>,
    questionText: MutableState<String?>
) {
    questionVisible.value = false
    delay(300L)
    // The array must not be empty, because java.util.Random.nextInt throws when its bound is zero.
    val idx = Random().nextInt(questions.size)
    val question = questions.getOrNull(idx) ?: ""
    // This index is later saved as the question id.
    viewModel.selectedAvatarIndex.value = idx
    questionText.value = question
    questionVisible.value = true
}
