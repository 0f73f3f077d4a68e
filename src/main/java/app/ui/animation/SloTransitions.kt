/*
 * Defines one enter transition and one exit transition, and exposes the same pair again through
 * SloTransitions.
 */
package app.ui.animation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically

/** How a section appears and disappears: fading while it grows or shrinks. */
val defaultEnterTransition: EnterTransition = fadeIn() + expandVertically()
/**
 * The + operator merges fade-out and vertical shrink into one transition, so both play together
 * rather than one after the other.
 */
val defaultExitTransition: ExitTransition = fadeOut() + shrinkVertically()

/**
 * enter and exit point to the same instances as the top-level vals, so a change to those vals
 * reaches both names.
 */
object SloTransitions {
    val enter: EnterTransition = defaultEnterTransition
    val exit: ExitTransition = defaultExitTransition
}
