/*
 * Shows the sexual-orientation onboarding step as a heading above a wrapping row of options,
 * revealed in stages. The choice is read from and written to the view model's profileText state,
 * and each change is logged to analytics and reported through canGoNext. Three local flags gate
 * the layout: nothing renders until pageLoaded is true, and the header and options each animate in
 * with their own flag. The caller's horizontal drag offset moves the column, and back presses go
 * to onBackPressed.
 */
package onboarding.screens

import androidx.hilt.navigation.compose.hiltViewModel
import app.media.rotationKeyframes
import app.media.alphaKeyframes
import analytics.AnalyticsProvider
import android.os.Bundle
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.gesture.drag.applyDragEffect
import app.media.AnimationSpecs
import app.model.SexualOrientation
import app.slo.LocalSloColors
import app.slo.LocalSloDimensions
import app.slo.SloTextStyle
import app.ui.components.SloText
import app.ui.nav.BackPressHandler
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowMainAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import jp.nornevik.slo.R
import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel
import onboarding.AnimatePageLoad

@Composable fun RegisterSexualOrientationScreen(
    model: OnboardingViewModel = hiltViewModel(),
    dragOffsetX: Float,
    isDragging: Boolean = false,
    canGoNext: (Boolean) -> Unit,
    onBackPressed: () -> Unit
) {
    // remember keeps one value-and-setter pair from model.profileText across recompositions, so
    // the choice is held by the view model rather than by local state.
    val (selected, setSelected) = remember { model.profileText }

    // Display order of the choices.
    val options = listOf(
        SexualOrientation.MAN,
        SexualOrientation.WOMAN,
        SexualOrientation.LESBIAN,
        SexualOrientation.GAY,
        SexualOrientation.BISEXUAL,
        SexualOrientation.TRANSGENDER,
        SexualOrientation.QUEER,
        SexualOrientation.ASEXUAL,
        SexualOrientation.OTHER
    )

    val pageLoaded = remember { mutableStateOf(false) }
    val headerVisible = remember { mutableStateOf(false) }
    val optionsVisible = remember { mutableStateOf(false) }

    val analytics = AnalyticsProvider.analytics.current


    // The three flags start false and are never set in this function; AnimatePageLoad receives
    // them together with isDragging.
    AnimatePageLoad(isDragging, pageLoaded, arrayOf(headerVisible, optionsVisible))

    BackPressHandler(onBackPressed = onBackPressed)

    // Keyed on selected, so it runs on first composition and after every change; an empty
    // selection logs nothing and calls canGoNext(false), while a non-empty one logs the event with
    // that value under the "gender" key and calls canGoNext(true).
    LaunchedEffect(selected) {
        if (selected.isNotEmpty()) {
            val bundle = Bundle().apply {
                putString("gender", selected)
            }
            analytics.logEvent("event_onboarding_sex_orientation_selected", bundle)
        }

        canGoNext(selected.isNotEmpty())
    }

    if (pageLoaded.value) {
        val dims = LocalSloDimensions.current
        // applyDragEffect runs inside the graphics layer, so dragOffsetX transforms the drawn
        // column without re-measuring it, and the padding is applied after that layer.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer { applyDragEffect(dragOffsetX) }
                .padding(dims.paddingLarge),
            verticalArrangement = Arrangement.Center
        ) {
            AnimatedVisibility(
                visible = headerVisible.value,
                enter = AnimationSpecs.alphaKeyframes,
                exit = AnimationSpecs.rotationKeyframes
            ) {
                // Calls a shared composable lambda with this AnimatedVisibilityScope as its
                // receiver.
                SexualOrientationSingletons.lambda1(this)
            }

            AnimatedVisibility(
                visible = optionsVisible.value,
                enter = AnimationSpecs.alphaKeyframes,
                exit = AnimationSpecs.rotationKeyframes
            ) {

                // Options wrap onto new rows when the width runs out, with spacerSmall between
                // items along each row.
                FlowRow(
                    modifier = Modifier
                        .padding(LocalSloDimensions.current.paddingMedium)
                        .fillMaxWidth(),
                    mainAxisAlignment = FlowMainAxisAlignment.Start,
                    mainAxisSpacing = LocalSloDimensions.current.spacerSmall,
                    crossAxisAlignment = FlowCrossAxisAlignment.Start,
                ) {
                    // Taps go through setSelected, which changes selected and restarts the
                    // LaunchedEffect above.
                    OptionListContent(
                        options = options,
                        selectedValue = selected,
                        onSelect = setSelected,
                        viewModel = model,
                    )
                }
            }
        }
    }
}
