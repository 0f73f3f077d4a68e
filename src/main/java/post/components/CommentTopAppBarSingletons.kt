/*
 * Supplies the comment top bar title as one stored composable lambda that renders a string
 * resource in onSurface color with SUBTITLE1 style.
 */
package post.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.SloText
import jp.nornevik.slo.R

internal object CommentTopAppBarSingletons {
    /**
     * CommentTopAppBar reads this as its title, so one lambda instance is reused across
     * recompositions.
     */
    var topBarTitle: @Composable (() -> Unit) = {
        SloText(
            text = stringResource(id = R.string.text_top_bar_comment_post),
            color = SloTheme.colors.onSurface,
            style = SloTextStyle.SUBTITLE1
        )
    }
}
