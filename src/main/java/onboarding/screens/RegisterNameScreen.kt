/*
 * Shows the onboarding step where the user enters a name: an animated title and a text field whose
 * contents live in the view model's extraText state. Each text change re-runs a check that sets
 * model.isRecording, logs an analytics event when the state held in nameIsValid is true, and
 * reports that state to the host through canGoNext. The column moves with the pager's drag offset.
 * Content is composed only once pageLoaded is true; that flag goes to AnimatePageLoad together
 * with the two visibility flags.
 */
package onboarding.screens

import app.gesture.drag.applyDragEffect
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.animation.AnimatedVisibility
import androidx.hilt.navigation.compose.hiltViewModel
import app.slo.LocalSloDimensions
import app.slo.SloTextStyle
import app.ui.animation.defaultEnterTransition
import app.ui.animation.defaultExitTransition
import app.ui.components.InputField
import app.ui.components.SloText
import app.ui.components.SloTextField
import analytics.AnalyticsProvider
import jp.nornevik.slo.R
import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel
import onboarding.AnimatePageLoad
import app.ui.nav.BackPressHandler

@Composable
fun RegisterNameScreen(
    model: OnboardingViewModel = hiltViewModel(),
    dragOffset: Float,
    pageVisible: Boolean = false,
    canGoNext: (Boolean) -> Unit,
    onBackPressed: () -> Unit,
) {
    val pageLoaded = remember { mutableStateOf(false) }
    val titleVisible = remember { mutableStateOf(false) }
    val nameFieldVisible = remember { mutableStateOf(false) }
    // nameIsValid keeps a reference to the view model's isRecordingVisible state, so it reads that
    // state's current value, not a copy.
    val nameIsValid = remember { model.isRecordingVisible }
    val analytics = AnalyticsProvider.analytics.current
    AnimatePageLoad(pageVisible, pageLoaded, arrayOf(titleVisible, nameFieldVisible))
    BackPressHandler(onBackPressed = onBackPressed)
    // Keyed on the text, so this restarts after every accepted edit and once on first composition.
    LaunchedEffect(model.extraText.value) {
        // The name counts as valid at two or more characters: "A" gives false, "Al" gives true.
        model.isRecording.value = model.extraText.value.isNotEmpty()
                && model.extraText.value.length >= 2
        if (nameIsValid.value) {
            // This fires on every edit while the state is true, so typing "Ali" after "Al" logs
            // the event again.
            analytics.logEvent("event_onboarding_valid_name_entered")
        }
        canGoNext(nameIsValid.value)
    }

    if (pageLoaded.value) {
        val dimens = LocalSloDimensions.current
        Column(
            modifier = Modifier.fillMaxWidth().graphicsLayer {
                // Runs inside the layer block, so a changing dragOffset re-applies the effect
                // without recomposing the column.
                applyDragEffect(this, dragOffset)
            }.padding(dimens.paddingLarge),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AnimatedVisibility(
                visible = titleVisible.value,
                enter = defaultEnterTransition,
                exit = defaultExitTransition
            ) {
                SloText(
                    text = stringResource(R.string.register_name_title),
                    style = SloTextStyle.H4
                )
            }

            AnimatedVisibility(
                visible = nameFieldVisible.value,
                enter = defaultEnterTransition,
                exit = defaultExitTransition
            ) {
                SloTextField(
                    value = model.extraText.value,
                    onValueChange = {
                        if (it.length <= 12) {
                            model.extraText.value = it
                        }
                    },
                    fieldType = InputField.Email,
                    isError = model.extraText.value.isNotEmpty() && !nameIsValid.value,
                    errorMessage = stringResource(R.string.err_msg_valid_name)
                )
            }
        }
    }
}
