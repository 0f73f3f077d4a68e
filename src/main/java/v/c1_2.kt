package v

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/** Obfuscated name of compose's fillMaxWidth (foundation.layout). */
object c1_2 {
    fun g(modifier: Modifier): Modifier = modifier.fillMaxWidth()
}
