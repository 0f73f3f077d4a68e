/*
 * Holds one object-level lambda that renders the post label in button style and onPrimary color.
 */
package post.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.slo.LocalSloColors
import app.slo.SloTextStyle
import app.ui.components.SloText
import jp.nornevik.slo.R

internal object PostWeekEventSingletons {
    /**
     * It shows the same content as PostRecordingSingletons.postButtonContent, but as its own
     * instance.
     */
    val postWeekEventButtonContent: @Composable RowScope.() -> Unit = {
        SloText(text = stringResource(R.string.post), color = LocalSloColors.current.onPrimary, style = SloTextStyle.BUTTON)
    }
}
