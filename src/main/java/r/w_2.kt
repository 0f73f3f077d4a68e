package r

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing

/** Animation easings under their scrambled name (r = androidx.compose.animation.core): c is linear. */
object w_2 {
    val c: Easing = LinearEasing
}
