/*
 * Shows a looping Lottie loading animation from a raw resource at the caller's size, playing at
 * 0.55 speed by default.
 */
package app.ui.animations

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import jp.nornevik.slo.R

@Composable
fun LoadingAnim (
    isPlaying : Boolean,
    size: Dp,
    speed: Float = 0.55f.coerceAtLeast(0f)
) {
    val composition = rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.loading))
    val progress by animateLottieCompositionAsState(
        composition.value,
        isPlaying,
        speed = speed,
        iterations = LottieConstants.IterateForever
    )

    LottieAnimation (
        composition.value,
        progress,
        Modifier.size(size)
    )
}
