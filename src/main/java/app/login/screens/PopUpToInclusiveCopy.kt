/*
 * Behaves the same as PopUpToInclusive: it sets inclusive so the popUpTo target is popped as well.
 */
package app.login.screens

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusiveCopy : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
