/*
 * Shows the photo-registration subheader as centred BODY1 text in the secondary text colour.
 */
package onboarding.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.components.SloText
import jp.nornevik.slo.R
import app.slo.SloTextStyle
import app.slo.SloTheme

@Composable
fun AnimatedVisibilityScope.PhotosSubheaderContent() {
        // Unlike the header, this text has no fillMaxWidth, so it is only as wide as its content
        // and the centring applies within that width.
        SloText(
            text = stringResource(R.string.text_subheader_register_photos),
            color = SloTheme.colors.textSecondary,
            style = SloTextStyle.BODY1,
            textAlign = TextAlign.Center,
        )
}
