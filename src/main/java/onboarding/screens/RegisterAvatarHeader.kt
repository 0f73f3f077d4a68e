/*
 * Draws the avatar-registration heading as a composable extension on AnimatedVisibilityScope, so
 * it fits an AnimatedVisibility content slot; its text, colour, style and bottom padding come from
 * string resources and theme locals.
 */
package onboarding.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.slo.LocalSloColors
import app.slo.LocalSloDimensions
import app.slo.SloTextStyle
import app.ui.components.SloText
import jp.nornevik.slo.R

/**
 * Takes the full width and shows at most three lines of text.
 */
internal val RegisterAvatarHeader: @Composable AnimatedVisibilityScope.() -> Unit = {
    SloText(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = LocalSloDimensions.current.paddingLarge),
        text = stringResource(id = R.string.text_header_register_avatar),
        color = LocalSloColors.current.textPrimary,
        style = SloTextStyle.H3,
        maxLines = 3,
    )
}
