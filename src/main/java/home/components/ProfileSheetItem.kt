/*
 * Draws one lazy-list row for a user's voice clip: a round play button, a waveform and an animated
 * sound wave side by side. The playing look of the button and the sound wave both follow the
 * shared expanded flag, which this item only reads and never writes. The waveform's level comes
 * from the animated voiceLevel, with the user's voiceAmplitude as its ceiling. A tap on the button
 * only forwards to onClick.
 */
package home.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.animations.AudioSoundWave
import components.AudioWaveformView
import jp.nornevik.slo.common.models.User
import app.gesture.drag.gesturesDisabled
import app.slo.SloTheme

@Composable
internal fun LazyItemScope.ProfileSheetItem(
    user: User,
    expanded: MutableState<Boolean>,
    voiceLevel: Animatable<Float, AnimationVector1D>,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(horizontal = SloTheme.dimensions.spacerMedium)
            .padding(top = SloTheme.dimensions.spacerMedium),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val stateVoiceAmplitude = user.voiceAmplitude
        // Reading the Animatable's value during composition makes the row recompose on each
        // animation frame while voiceLevel runs.
        val soundLevel = voiceLevel.value
        FloatingActionButton(
            onClick = { onClick() },
            modifier = Modifier.size(SloTheme.dimensions.buttonXSmall),
            shape = CircleShape,
            backgroundColor = SloTheme.colors.neutral100
        ) {
            // Reads the same expanded value as AudioSoundWave below, so the icon and the wave
            // switch together.
            PlayButtonIcon(isPlaying = expanded.value)
        }
        // weight(1f) gives the waveform all width left between the button and the sound wave, and
        // the empty onSeek means seeking from this row does nothing.
        AudioWaveformView(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = SloTheme.dimensions.paddingMedium)
                .gesturesDisabled(),
            soundLevel = soundLevel,
            maxAmplitude = stateVoiceAmplitude,
            onSeek = { }
        )
        AudioSoundWave(
            isPlaying = expanded.value,
            minimumVoiceLevel = SloTheme.dimensions.minimumVoiceLevel
        )
    }
}
