/*
 * Holds the personality traits header for a lazy list: H3 text from a string resource, padded by
 * the theme's medium padding. It is typed as a LazyItemScope lambda so it can be passed directly
 * as a list item's content.
 */
package app.profile.overview

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.slo.LocalSloDimensions
import app.slo.SloTextStyle
import app.ui.components.SloText
import jp.nornevik.slo.R

object PersonalityTraitsSingletons {

    val traitsHeaderContent: @Composable LazyItemScope.() -> Unit = {
        SloText(
            modifier = Modifier.padding(LocalSloDimensions.current.paddingMedium),
            text = stringResource(R.string.text_header_profile_edit_personality_traits),
            style = SloTextStyle.H3
        )
    }
}
