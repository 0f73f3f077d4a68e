/*
 * Draws the post recording screen's top bar. With isComment true the title is
 * text_top_bar_comment_post, otherwise post, in onSurface at SUBTITLE1.
 */
package post.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.SloText
import app.ui.components.TopBar
import components.topbar.NavigationBackAction
import jp.nornevik.slo.R

/** The recording screen's bar: "Post", or "Comments" when the recording is a comment; back pops the screen. */
@Composable
fun PostRecordingTopAppBar(navController: NavController, isComment: Boolean) {
    // The back icon gets its own onClick that pops one entry; popBackStack returns false and
    // leaves the screen in place when nothing is left to pop.
    TopBar(
        title = {
            SloText(
                text = stringResource(if (isComment) R.string.text_top_bar_comment_post else R.string.post),
                color = SloTheme.colors.onSurface,
                style = SloTextStyle.SUBTITLE1
            )
        },
        navigationIcon = {
            NavigationBackAction(navController = navController, onClick = { navController.popBackStack() })
        }
    )
}
