/*
 * Renders the retry label as button-style text inside a row.
 */
package post.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.slo.SloTextStyle
import app.ui.components.SloText
import jp.nornevik.slo.R

/**
 * The RowScope receiver means it can only be called inside a row's content. The caller's modifier
 * is applied unchanged.
 */
@Composable
internal fun RowScope.RetryButtonContent(modifier: androidx.compose.ui.Modifier) {
    app.ui.components.SloText(
        text = androidx.compose.ui.res.stringResource(R.string.post_retry),
        style = app.slo.SloTextStyle.BUTTON,
        modifier = modifier
    )
}
