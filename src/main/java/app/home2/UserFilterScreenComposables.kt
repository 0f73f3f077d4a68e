/*
 * Holds the user filter screen's header and button label as composable lambdas stored once in a
 * singleton object. The header takes no receiver, while the button label takes a RowScope receiver
 * to match a button's row-shaped content slot.
 */
package app.home2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.components.SloText
import jp.nornevik.slo.R
import app.slo.SloTextStyle

object UserFilterScreenComposables {
    /**
     * Header text is shown in the SUBTITLE1 style.
     */
    val userFilterLambda1: @Composable () -> Unit = @Composable {
        SloText(
            text = stringResource(R.string.text_header_user_filter),
            style = SloTextStyle.SUBTITLE1
        )
    }
    val userFilterLambda2: @Composable RowScope.() -> Unit = @Composable {
        SloText(
            text = stringResource(R.string.text_button_user_filter),
            style = SloTextStyle.BUTTON
        )
    }
}
