/*
 * Shows the photo-registration header as centred H3 text in the onSurface colour, stretched to
 * full width so the centring applies across the screen.
 */
package onboarding.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.components.SloText
import jp.nornevik.slo.R
import app.slo.SloTextStyle
import app.slo.SloTheme

/**
 * As an AnimatedVisibilityScope extension it can only be called inside animated-visibility
 * content; the scope itself is not used here.
 */
@Composable
fun AnimatedVisibilityScope.PhotosHeaderContent() {
        SloText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.text_header_register_photos),
            color = SloTheme.colors.onSurface,
            style = SloTextStyle.H3,
            textAlign = TextAlign.Center,
        )
}
