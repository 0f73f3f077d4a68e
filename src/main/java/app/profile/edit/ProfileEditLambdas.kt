/*
 * Defines reusable composable lambdas that draw the section headers and footers of a profile edit
 * list. Each header shows a string resource as H3 text with the theme's medium padding. Each
 * footer shows only a right chevron. Because they are vals in an object, each is created once, and
 * every access returns that same lambda instance.
 */
package app.profile.edit

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jp.nornevik.slo.R
import ui.profile.edit.ProfileEditChevronRight
import app.ui.components.SloText
import app.slo.SloTextStyle
import app.slo.SloTheme

object ProfileEditLambdas {

    /**
     * The LazyItemScope receiver matches the content type that lazy list item builders expect, so
     * this can be passed straight in as item content. The same receiver also means it can only be
     * called inside such a scope.
     */
    val photosHeader: @Composable LazyItemScope.() -> Unit = {
        SloText(
            text = stringResource(R.string.text_header_profile_edit_photos),
            modifier = Modifier.padding(SloTheme.dimensions.paddingMedium),
            style = SloTextStyle.H3,
        )
    }

    val voiceHeader: @Composable LazyItemScope.() -> Unit = {
        SloText(
            text = stringResource(R.string.text_header_profile_edit_voice),
            modifier = Modifier.padding(SloTheme.dimensions.paddingMedium),
            style = SloTextStyle.H3,
        )
    }

    /**
     * Footers have no receiver, so they can be placed in any composable context. The voice,
     * interests, about me and personality footers all render the same chevron.
     */
    val voiceFooter: @Composable () -> Unit = {
        ProfileEditChevronRight()
    }

    val interestsHeader: @Composable LazyItemScope.() -> Unit = {
        SloText(
            text = stringResource(R.string.text_header_profile_edit_interests),
            modifier = Modifier.padding(SloTheme.dimensions.paddingMedium),
            style = SloTextStyle.H3,
        )
    }

    val interestsFooter: @Composable () -> Unit = {
        ProfileEditChevronRight()
    }

    val aboutMeHeader: @Composable LazyItemScope.() -> Unit = {
        SloText(
            text = stringResource(R.string.text_header_profile_edit_about_me),
            modifier = Modifier.padding(SloTheme.dimensions.paddingMedium),
            style = SloTextStyle.H3,
        )
    }

    val aboutMeFooter: @Composable () -> Unit = {
        ProfileEditChevronRight()
    }

    val personalityHeader: @Composable LazyItemScope.() -> Unit = {
        SloText(
            text = stringResource(R.string.text_header_profile_edit_personality),
            modifier = Modifier.padding(SloTheme.dimensions.paddingMedium),
            style = SloTextStyle.H3,
        )
    }

    val personalityFooter: @Composable () -> Unit = {
        ProfileEditChevronRight()
    }

    /**
     * Unlike voice, interests, about me and personality, the details header has no matching footer
     * here. Photos has none either.
     */
    val detailsHeader: @Composable LazyItemScope.() -> Unit = {
        SloText(
            text = stringResource(R.string.text_header_profile_edit_details),
            modifier = Modifier.padding(SloTheme.dimensions.paddingMedium),
            style = SloTextStyle.H3,
        )
    }

    /**
     * The header and its explanation share one Column, so the outer padding is applied once around
     * both texts rather than to each.
     */
    val secretsSection: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(SloTheme.dimensions.paddingMedium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SloText(
                text = stringResource(R.string.text_header_profile_secrets),
                style = SloTextStyle.H3,
            )
            // Top padding opens the gap below the header. Secondary color and BODY2 set this body
            // text apart from the H3 header above it.
            SloText(
                modifier = Modifier.padding(top = SloTheme.dimensions.paddingMedium),
                text = stringResource(R.string.text_body_profile_secrets),
                color = SloTheme.colors.textSecondary,
                style = SloTextStyle.BODY2,
            )
        }
    }

}
