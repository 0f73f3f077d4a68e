/*
 * Each wrapper passes its arguments straight through by name to the component it calls.
 * ShimmerPlaceholder is the only part that draws on its own.
 */
package post.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.comment.Comment
import app.slo.SloTheme
import app.ui.components.SloText
import jp.nornevik.slo.R
import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.post.viewmodels.PostViewModel
import post.components.CommentRow
import post.components.PostWeeklyEventRecordingTopAppBar

// The parts the recording and comment screens name, drawn with the app's components.

@Composable
fun PostTopBar(navController: NavController, onBackClick: () -> Unit) =
    PostWeeklyEventRecordingTopAppBar(navController = navController, onNavigationBack = onBackClick)

/** Stands where the week's topic goes while it loads. */
@Composable
fun ShimmerPlaceholder(isLoading: Boolean) {
    // With isLoading false nothing is emitted, so the placeholder takes no space.
    if (isLoading) {
        // A full-width box as tall as iconLarge, painted surfaceVariant in the medium shape.
        Box(
            Modifier.fillMaxWidth().height(SloTheme.dimensions.iconLarge)
                .background(SloTheme.colors.surfaceVariant, SloTheme.shapes.medium)
        )
    }
}

/**
 * Invokes the shared button-content lambda with this RowScope as its receiver, so the label lays
 * out inside the caller's row.
 */
@Composable
fun RowScope.PostButtonLabel() = PostWeekEventSingletons.postWeekEventButtonContent(this)

/**
 * The caller supplies the avatar and the current user alongside the comment; all four go to
 * CommentRow unchanged.
 */
@Composable
fun CommentItem(comment: Comment, viewModel: PostViewModel, currentUser: User, avatar: Avatar) =
    CommentRow(comment = comment, viewModel = viewModel, currentUser = currentUser, avatar = avatar)
