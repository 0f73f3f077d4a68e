/*
 * Plays a looping Lottie sound-wave animation from a raw resource at a fixed size, advancing only
 * while isPlaying is true.
 */
package app.ui.animations

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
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
fun AudioSoundWave(
    modifier : Modifier = Modifier,
    isPlaying : Boolean,
    speed : Float = 1.25f.coerceAtLeast(0f),
    size : Dp = LocalSloDimensions.current.audioSoundWaveMedium
) {
    val composition = rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.recording_anim))
    val progress by animateLottieCompositionAsState(
        composition.value,
        isPlaying = isPlaying,
        speed = speed,
        iterations = LottieConstants.IterateForever
    )

    LottieAnimation (
        composition.value,
        progress,
        Modifier.size(size).wrapContentSize(Alignment.Center) then modifier
    )
}
