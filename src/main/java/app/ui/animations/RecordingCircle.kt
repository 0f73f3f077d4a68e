/*
 * Renders a looping Lottie recording indicator that animates only while isRecording is true.
 */
package app.ui.animations

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.slo.LocalSloDimensions
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import jp.nornevik.slo.R

@Composable
fun RecordingCircle(
    isRecording: Boolean,
    speed: Float = 0.75f.coerceAtLeast(0f),
    size : Dp = LocalSloDimensions.current.recordingIndicator
) {
    // The composition loads asynchronously; until it is ready its value is null and nothing is
    // drawn.
    val composition = rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.recording_circle)
    )
    val progress by animateLottieCompositionAsState(
        composition.value,
        isPlaying = isRecording,
        speed = speed,
        iterations = LottieConstants.IterateForever
    )
    LottieAnimation (
        composition.value,
        progress,
        Modifier.size(size)
    )
}
