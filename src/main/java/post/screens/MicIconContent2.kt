/*
 * Draws a small onPrimary-tinted icon whose drawable follows isRecordingState: pause while true,
 * play arrowhead while false.
 */
package post.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.slo.SloTheme
import jp.nornevik.slo.R

/** Mic icon that toggles between pause and play icons. */
@Composable
internal fun MicIconContent2(isRecordingState: MutableState<Boolean>) {
    // Reading isRecordingState.value during composition subscribes this composable, so a toggle
    // such as MicButtonToggleAction's recomposes it with the other icon.
    Icon(painter = painterResource(if (isRecordingState.value) R.drawable.pause else R.drawable.play_button_arrowhead), contentDescription = "", modifier = androidx.compose.ui.Modifier.padding(SloTheme.dimensions.paddingXXXSmall).size(SloTheme.dimensions.iconSmall), tint = SloTheme.colors.onPrimary)
}
