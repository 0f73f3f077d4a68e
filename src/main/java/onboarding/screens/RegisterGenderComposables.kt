/*
 * Header of the gender registration step: a full-width, padded H3 text from a string resource that
 * wraps to at most five lines.
 */
package onboarding.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.SloText
import androidx.compose.foundation.layout.padding
import jp.nornevik.slo.R
import androidx.compose.foundation.layout.fillMaxWidth

internal object RegisterGenderComposables {
    /**
     * Typed as an AnimatedVisibilityScope lambda so the screen can pass it directly as
     * AnimatedVisibility content, and it is held once in the object so every use gets the same
     * instance.
     */
    val headerContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        RegisterGenderHeader()
    }

    @Composable
    private fun AnimatedVisibilityScope.RegisterGenderHeader() {
        SloText(
            modifier = Modifier.fillMaxWidth().padding(
                SloTheme.dimensions.paddingMedium
            ),
            text = stringResource(R.string.text_header_register_gender),
            color = SloTheme.colors.textPrimary,
            style = SloTextStyle.H3,
            maxLines = 5
        )
    }
}
