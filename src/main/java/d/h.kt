package d

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Obfuscated name of compose's padding(all) (foundation.layout). */
object h {
    fun m(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)
}
