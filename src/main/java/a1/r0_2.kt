package a1

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/** Resource ids by name (scrambled name in the first commit): l(name) a drawable, n(name) a string. */
object r0_2 {
    @Composable
    fun l(name: String): Int = LocalContext.current.run { resources.getIdentifier(name, "drawable", packageName) }

    @Composable
    fun n(name: String): Int = LocalContext.current.run { resources.getIdentifier(name, "string", packageName) }
}
