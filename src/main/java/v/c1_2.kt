package v

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Obfuscated names of compose's layout modifiers (foundation.layout): g is fillMaxWidth, l is size. */
object c1_2 {
    fun g(modifier: Modifier): Modifier = modifier.fillMaxWidth()

    fun l(modifier: Modifier, size: Dp): Modifier = modifier.size(size)
}
