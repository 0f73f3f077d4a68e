package app.ui.animations

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * AudioSoundWave as the profile sheet calls it: the wave plays at least at minimumVoiceLevel
 * speed while isPlaying.
 */
@Composable
fun AudioSoundWave(modifier: Modifier = Modifier, isPlaying: Boolean, minimumVoiceLevel: Float) =
    AudioSoundWave(modifier = modifier, isPlaying = isPlaying, speed = minimumVoiceLevel.coerceAtLeast(0f))
