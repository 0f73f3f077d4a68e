/*
 * Holds the match screen's text content as composable lambdas stored once in a singleton object.
 * The heading takes an AnimatedVisibilityScope receiver and the two button labels take a RowScope
 * receiver, so each fits the content slot that expects that scope.
 */
package app.home2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components.SloText
import jp.nornevik.slo.R
import app.slo.SloTextStyle

object MatchScreenComposables {
    /**
     * The display text wraps to at most three lines and spans the full width.
     */
    val matchLambda1: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
        SloText(
            text = stringResource(R.string.text_match),
            style = SloTextStyle.DISPLAY,
            maxLines = 3,
            modifier = Modifier.fillMaxWidth()
        )
    }
    val matchLambda2: @Composable RowScope.() -> Unit = @Composable {
        SloText(
            text = stringResource(R.string.btn_send_message),
            style = SloTextStyle.BUTTON
        )
    }
    /**
     * Uses the same button style as the lambda above, so both button labels render alike.
     */
    val matchLambda3: @Composable RowScope.() -> Unit = @Composable {
        SloText(
            text = stringResource(R.string.text_btn_keep_swipe),
            style = SloTextStyle.BUTTON
        )
    }
}
