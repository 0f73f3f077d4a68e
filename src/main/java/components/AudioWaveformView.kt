package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.SloAudioWaveformView

/**
 * The waveform of a voice: bars from maxAmplitude, played up to soundLevel (0..1); onSeek gets the
 * fraction the user drags to.
 */
@Composable
fun AudioWaveformView(
    modifier: Modifier = Modifier,
    soundLevel: Float,
    maxAmplitude: List<Int>,
    onSeek: (Float) -> Unit,
) {
    SloAudioWaveformView(
        modifier = modifier,
        progressFraction = soundLevel,
        amplitudes = maxAmplitude,
        onProgressChange = onSeek,
    )
}
