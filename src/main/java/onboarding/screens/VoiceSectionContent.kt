/*
 * Draws the voice-recording control, centred in a box as wide as a chat bubble. An animated
 * recording circle is shown while indicatorVisible is true. The control switches between a plain
 * icon button and a circular filled action button depending on whether the view model's recorder
 * reports recording. Both buttons share the caller's interactionSource, so the caller sees their
 * press interactions.
 */
package onboarding.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.animations.RecordingCircle as ActiveIndicator
import app.slo.SloTheme
import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel

@Composable
        public fun AnimatedVisibilityScope.VoiceSectionContent(
            indicatorVisible: MutableState<Boolean>, 
            viewModel: OnboardingViewModel, 
            interactionSource: MutableInteractionSource, 
        ) {
        Box(
    Modifier.width(SloTheme.dimensions.chatBubbleWidth),
        contentAlignment = Alignment.Center
    ) {
        // Box draws its children in order, so the indicator is drawn first and the button box on
        // top of it, both centred.
        if (indicatorVisible.value) {
            ActiveIndicator(indicatorVisible.value)
        }

        Box(
    Modifier.wrapContentSize()
    ) {
            // Idle shows an IconButton sized to the inner box. Recording shows a
            // FloatingActionButton of buttonStandard width.
            if (!viewModel.voiceRecorder.isRecording.value) {
                IconButton(
    onClick = {},
        modifier = Modifier.fillMaxSize(),
        interactionSource = interactionSource
    ) {
                }
            } else {
                // The recording state uses a circular button with the primary background, which
                // sets it apart from the idle icon button.
                FloatingActionButton(
    onClick = {},
        modifier = Modifier.width(SloTheme.dimensions.buttonStandard),
        interactionSource = interactionSource,
        shape = CircleShape,
        backgroundColor = SloTheme.colors.primary,
        contentColor = SloTheme.colors.onPrimary
    ) {
                }
            }
        }
    }
    }
