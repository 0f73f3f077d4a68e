/*
 * Configures a popUpTo call so its target destination is removed as well.
 */
package app.home2

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveLambda : Function1<PopUpToBuilder, Unit> {
    override fun invoke(popUp: PopUpToBuilder) {
        popUp.inclusive = true
    }
}
