package home.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The home screen's bottom bar: skip, play / pause, like and the profile sheet arrow (CardFABs). */
@Composable
fun HomeActionButtons(
    modifier: Modifier,
    isPlaying: Boolean,
    isSheetVisible: Boolean,
    hasUsers: Boolean,
    onSkipClick: () -> Unit,
    onLikeClick: () -> Unit,
    onPlayPauseClick: () -> Unit,
    onInfoClick: () -> Unit
) = CardFABs(
    modifier = modifier,
    isPlaying = isPlaying,
    isExpanded = isSheetVisible,
    enabled = hasUsers,
    onSkipClicked = onSkipClick,
    onLikeClicked = onLikeClick,
    onPlayClicked = onPlayPauseClick,
    onArrowClicked = onInfoClick
)
