package app.home2

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.background
import jp.nornevik.slo.common.models.Avatar

/** What the match screen starts from: the empty avatar until the real one loads, and its backdrop. */
object MatchScreenDefaults {
    fun j(): Avatar = Avatar()

    /** A dark wash from the top down over the backdrop. */
    fun g(): Brush = Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.6f)))

    fun e(modifier: Modifier, brush: Brush): Modifier = modifier.background(brush)
}

/** The avatar at the given index (the name the match screen loads it by). */
fun app.cache.AvatarLoader.getAvatar(index: Int) = execute(index)
