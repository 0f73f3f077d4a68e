/*
 * Supplies header rows for a lazy list of profile edit sections. Each header is a composable
 * lambda run in a LazyItemScope that draws one start-aligned, full-width H3 SloText from a string
 * resource. Each lambda is a val in an object, so every read returns the same lambda instance. The
 * headers use two padding patterns, described at their fields.
 */
package home.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import jp.nornevik.slo.R
import app.ui.components.SloText
import app.slo.LocalSloDimensions
import app.slo.SloTextStyle

object ScrollableProfileSingletons {
    /**
     * Pads the sides and the top by paddingMedium but leaves the bottom at zero, so the header
     * sits directly on the item below it. If paddingMedium were 16dp, the text would be inset 16dp
     * left, right and above.
     */
    internal val profileEditVoiceHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        SloText(
            text = stringResource(R.string.text_header_profile_edit_voice),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = LocalSloDimensions.current.paddingMedium
                )
                .padding(top = LocalSloDimensions.current.paddingMedium),
            style = SloTextStyle.H3,
            textAlign = TextAlign.Start
        )
    }
    /**
     * Same layout as the voice header; only the string resource differs. A spacing change here
     * should also go to the voice and interests headers so the three stay aligned.
     */
    internal val profileEditAboutMeHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        SloText(
            text = stringResource(R.string.text_header_profile_edit_about_me),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = LocalSloDimensions.current.paddingMedium
                )
                .padding(top = LocalSloDimensions.current.paddingMedium),
            style = SloTextStyle.H3,
            textAlign = TextAlign.Start
        )
    }

    internal val profileEditInterestsHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        SloText(
            text = stringResource(R.string.text_header_profile_edit_interests),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = LocalSloDimensions.current.paddingMedium
                )
                .padding(top = LocalSloDimensions.current.paddingMedium),
            style = SloTextStyle.H3,
            textAlign = TextAlign.Start
        )
    }
    /**
     * Unlike the three headers above, a single padding call applies paddingMedium on all four
     * sides, bottom included, before fillMaxWidth. This header therefore leaves a gap beneath
     * itself as well.
     */
    internal val profileEditPersonalityHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        SloText(
            text = stringResource(R.string.text_header_profile_edit_personality),
            modifier = Modifier
                .padding(LocalSloDimensions.current.paddingMedium)
                .fillMaxWidth(),
            style = SloTextStyle.H3,
            textAlign = TextAlign.Start
        )
    }

    /**
     * Uses the same all-sides padding as the personality header.
     */
    internal val profileEditDetailsHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        SloText(
            text = stringResource(R.string.text_header_profile_edit_details),
            modifier = Modifier
                .padding(LocalSloDimensions.current.paddingMedium)
                .fillMaxWidth(),
            style = SloTextStyle.H3,
            textAlign = TextAlign.Start
        )
    }
}
