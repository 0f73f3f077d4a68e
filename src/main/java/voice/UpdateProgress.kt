package voice

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** While the voice plays, moves the slider from 0 to 1 over voiceDuration (ms); back to 0 when it stops. */
@Composable
fun updateProgress(state: MutableState<Boolean>, sliderValue: MutableState<Float>, voiceDuration: Int) {
    LaunchedEffect(state.value) {
        if (!state.value) {
            sliderValue.value = 0f
            return@LaunchedEffect
        }
        while (voiceDuration > 0 && sliderValue.value < 1f) {
            delay(100)
            sliderValue.value = (sliderValue.value + 100f / voiceDuration).coerceAtMost(1f)
        }
    }
}
