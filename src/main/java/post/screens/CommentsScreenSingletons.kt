/*
 * Holds two composable lambdas as properties of an object, so each exists once and the same
 * instance is handed over on every recomposition: a vertical-more icon tinted onPrimary, and an
 * add-comment row made of a plus icon, a spacer and a label.
 */
package post.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.slo.LocalSloColors
import app.slo.LocalSloDimensions
import app.ui.components.SloText
import jp.nornevik.slo.R

internal object CommentsScreenSingletons {
    /**
     * Size and tint come from the composition locals when it is drawn, so it follows whatever Slo
     * theme values are provided where it is placed.
     */
    val moreIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.more_vertical),
            contentDescription = "More",
            modifier = androidx.compose.ui.Modifier.size(LocalSloDimensions.current.iconStandard),
            tint = LocalSloColors.current.onPrimary
        )
    }

    /**
     * The RowScope receiver lets it fill a row content slot; it still nests its own Row to center
     * the icon and text vertically.
     */
    val addButtonContent: @Composable RowScope.() -> Unit = {
        androidx.compose.foundation.layout.Row(
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
        ) {
            // The contentDescription is empty; the text beside it states the action.
            Icon(
                painter = painterResource(R.drawable.plus),
                contentDescription = "",
                modifier = androidx.compose.ui.Modifier.size(LocalSloDimensions.current.iconXXSmall)
            )
            androidx.compose.foundation.layout.Spacer(
                modifier = androidx.compose.ui.Modifier.size(LocalSloDimensions.current.spacerSmall)
            )
            app.ui.components.SloText(
                text = androidx.compose.ui.res.stringResource(R.string.text_add_comment_post)
            )
        }
    }
}
