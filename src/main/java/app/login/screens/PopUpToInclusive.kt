/*
 * A pop-up configuration that sets inclusive, so the popUpTo target entry is removed too.
 */
package app.login.screens

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
