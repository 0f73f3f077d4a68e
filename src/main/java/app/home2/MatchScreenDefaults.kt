package app.home2

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** The match screen's backdrop. */
object MatchScreenDefaults {
    /** A dark wash from the top down over the backdrop. */
    fun g(): Brush = Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.6f)))
}

/** The avatar at the given index (the name the match screen loads it by). */
fun app.cache.AvatarLoader.getAvatar(index: Int) = execute(index)
