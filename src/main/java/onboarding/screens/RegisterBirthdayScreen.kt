/*
 * Shows the onboarding page where the user picks a birth year, and tells the parent through
 * canGoNext whether it may advance. Three remembered flags are handed to AnimatePageLoad, and the
 * layout reads them to decide whether the page, its header and its body are shown. An effect keyed
 * on the view model's birth year recomputes isAdult on each change, logs an analytics event for
 * adult values and reports the result. The whole page is moved by the caller's drag offset.
 */
package onboarding.screens

import androidx.hilt.navigation.compose.hiltViewModel
import app.media.rotationKeyframes
import app.media.alphaKeyframes
import analytics.AnalyticsProvider
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.gesture.drag.applyDragEffect
import app.media.AnimationSpecs
import app.slo.SloTheme
import app.slo.SloTextStyle
import app.ui.components.SloDatePicker
import app.ui.components.SloText
import app.ui.nav.BackPressHandler
import jp.nornevik.slo.R
import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel
import onboarding.AnimatePageLoad

@Composable
fun RegisterBirthdayScreen(
    model: OnboardingViewModel = hiltViewModel(),
    dragOffset: Float,
    animateIn: Boolean = false,
    canGoNext: (Boolean) -> Unit,
    onBackPressed: () -> Unit
) {
    // All three flags start false, and nothing in this function sets them, so nothing is drawn
    // until AnimatePageLoad changes them.
    val isContentVisible = remember { mutableStateOf(false) }
    val isHeaderVisible = remember { mutableStateOf(false) }
    val isBodyVisible = remember { mutableStateOf(false) }

    val analytics = AnalyticsProvider.analytics.current

    AnimatePageLoad(animateIn, isContentVisible, arrayOf(isHeaderVisible, isBodyVisible))
    BackPressHandler(onBackPressed = onBackPressed)

    // The effect runs on first composition and again on each new birthYear value, so an adult year
    // already set on entry is logged and reported at once.
    LaunchedEffect(model.birthYear.value) {
        if (model.isAdult()) {
            analytics.logEvent("event_onboarding_date_of_birth_selected")
        }

        // This call is made for both outcomes, so the parent learns when a change makes the user
        // no longer an adult and can block the next step.
        canGoNext(model.isAdult())
    }

    // While this is false, the date picker is not composed at all, so it has no state and sends no
    // input.
    if (isContentVisible.value) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer { applyDragEffect(dragOffset) }
                .padding(SloTheme.dimensions.paddingLarge)
        ) {
            AnimatedVisibility(
                isHeaderVisible.value,
                enter = AnimationSpecs.alphaKeyframes,
                exit = AnimationSpecs.rotationKeyframes
            ) {
                SloText(
                    text = stringResource(R.string.header_register_birthday),
                    style = SloTextStyle.H3,
                    maxLines = 3,
                    color = SloTheme.colors.textPrimary,
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.TopCenter)
                        .padding(SloTheme.dimensions.paddingLarge)
                )
            }

            AnimatedVisibility(
                isBodyVisible.value,
                enter = AnimationSpecs.alphaKeyframes,
                exit = AnimationSpecs.rotationKeyframes
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = SloTheme.dimensions.paddingLarge),
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(SloTheme.dimensions.spacerLarge))
                    // The picker gets the birthYear holder itself rather than its current value,
                    // and that holder is the same state the effect above is keyed on.
                    SloDatePicker(Modifier.fillMaxWidth().wrapContentHeight(), model.birthYear)
                    SloText(
                        text = stringResource(R.string.text_hint_register_birthday),
                        style = SloTextStyle.CAPTION,
                        maxLines = 3,
                        color = SloTheme.colors.textPrimary,
                    )
                    Spacer(modifier = Modifier.height(SloTheme.dimensions.spacerLarge))
                }
            }
        }
    }
}
