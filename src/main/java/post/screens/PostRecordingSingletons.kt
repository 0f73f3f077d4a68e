/*
 * Keeps the post button's label as one object-held lambda that is reused on every recomposition.
 */
package post.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.slo.LocalSloColors
import app.slo.SloTextStyle
import app.ui.components.SloText
import jp.nornevik.slo.R

/** Composable lambdas shared by the post recording screen. */
internal object PostRecordingSingletons {
    /**
     * Shows the post string in button style, tinted onPrimary; the RowScope receiver lets it be
     * passed as row content.
     */
    val postButtonContent: @Composable RowScope.() -> Unit = {
        app.ui.components.SloText(text = androidx.compose.ui.res.stringResource(R.string.post), color = app.slo.LocalSloColors.current.onPrimary, style = app.slo.SloTextStyle.BUTTON)
    }
}
