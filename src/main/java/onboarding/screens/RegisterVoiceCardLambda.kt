/*
 * Draws the voice-registration card body. A caption hint sits at the top. Below it is a
 * fixed-height centred area where VoiceQuestionContent enters and leaves with the recording flag,
 * with a bottom-end clickable text that runs RegisterVoiceSubmitAction. Reading recording.value
 * and voiceState.isLoading.value during composition subscribes this content to those states, so a
 * change in either one recomposes it. The submit action is given the same recording and answerText
 * holders that drive this layout.
 */
package onboarding.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.animation.SloTransitions
import app.ui.components.SloCard
import app.ui.components.SloClickableText
import app.ui.components.SloText
import jp.nornevik.slo.R
import app.slo.SloTextStyle
import app.slo.SloTheme
import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel
import kotlinx.coroutines.CoroutineScope

class RegisterVoiceCardLambda(
    private val recording: MutableState<Boolean>,
    private val answerText: MutableState<String?>,
    private val viewModel: OnboardingViewModel,
    private val coroutineScope: CoroutineScope,
    private val choices: Array<String>
) {

    // Content of the SloCard; the card's ColumnScope is not used.
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        // Locals that point to the same objects as the constructor properties; the nested
        // composable lambdas below read these names.
        val recording_ = recording
        val answerText_ = answerText
        val viewModel_ = viewModel
        val coroutineScope_ = coroutineScope
        val choices_ = choices

        // Full width, medium padding and a fixed medium card height, so the card keeps its size
        // when the question appears or disappears.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(SloTheme.dimensions.paddingMedium)
                .height(SloTheme.dimensions.cardHeightMedium)
        ) {
            Box(modifier = Modifier.fillMaxWidth()) {
                SloText(
                    text = stringResource(R.string.text_subheader_hint_questions),
                    color = SloTheme.colors.textSecondary,
                    style = SloTextStyle.CAPTION
                )
            }
            // Fixed aboutMeHeight band whose children are centred vertically.
            Column(
                modifier = Modifier.height(SloTheme.dimensions.aboutMeHeight),
                verticalArrangement = Arrangement.Center
            ) {
                // Visibility follows recording_.value, with SloTransitions supplying the enter and
                // exit animations. Once the exit finishes, the question content leaves
                // composition.
                AnimatedVisibility(
                    visible = recording_.value,
                    enter = SloTransitions.enter,
                    exit = SloTransitions.exit,
                    content = { VoiceQuestionContent(answerText_) }
                )
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.BottomEnd
                ) {
                    SloClickableText(
                        text = stringResource(R.string.text_btn_voice_change_question),
                        style = SloTextStyle.BUTTON,
                        enabled = !viewModel_.voiceState.isLoading.value,
                        leadingImage = VoiceSingletons.lambda3,
                        onClick = RegisterVoiceSubmitAction(coroutineScope_, choices_, viewModel_, recording_, answerText_)
                    )
                }
            }
        }
    }
}
