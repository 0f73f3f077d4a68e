/*
 * Composes the onboarding step where the user picks a gender. The selection lives in
 * model.nameInput, and each change logs an analytics event and reports through canGoNext whether
 * the step may advance. Visibility flags for the card, header and option list are handed to
 * AnimatePageLoad, and the column is drawn only while the card flag is true. Its two parts each
 * animate under their own flag. Back presses open the logout confirmation dialog.
 */
package onboarding.screens

import androidx.hilt.navigation.compose.hiltViewModel
import app.media.rotationKeyframes
import app.media.alphaKeyframes
import android.os.Bundle
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.lifecycle.viewmodel.compose.viewModel
import analytics.AnalyticsProvider
import app.gesture.drag.applyDragEffect
import app.model.Gender
import app.slo.SloTheme
import app.media.AnimationSpecs
import app.ui.nav.BackPressHandler
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowMainAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import androidx.compose.foundation.layout.padding
import destinations.LogoutConfirmationDialogScreenDestination
import com.ramcosta.composedestinations.navigation.navigate
import androidx.navigation.NavController
import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel
import onboarding.AnimatePageLoad
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

/**
 * The order of this list is the order passed to GenderListLambda.
 */
private val genders = listOf(
    Gender.MAN,
    Gender.WOMAN,
    Gender.LESBIAN,
    Gender.GAY,
    Gender.BISEXUAL,
    Gender.TRANSGENDER,
    Gender.QUEER,
    Gender.ASEXUAL,
    Gender.OTHER
)

@Composable
fun RegisterGenderScreen(
    navController: NavController,
    model: OnboardingViewModel = hiltViewModel(),
    progress: Float = 0f,
    // external animation state
    showContent: Boolean = false,
    canGoNext: (Boolean) -> Unit
) {
    // Destructuring the remembered MutableState yields its value and its setter; the value is
    // re-read on each recomposition, so writes to nameInput, for example from GenderSelectAction,
    // show up here.
    var (gender, setGender) = remember { model.nameInput }

    // All start false, so nothing is drawn until isCardVisible turns true; these flags are only
    // handed to AnimatePageLoad in this function.
    val isCardVisible = remember() { mutableStateOf(false) }
    val isHeaderVisible = remember() { mutableStateOf(false) }
    val isContentVisible = remember() { mutableStateOf(false) }

    val analytics = AnalyticsProvider.analytics.current
    BackPressHandler(
        onBackPressed = {
            navController.navigate(LogoutConfirmationDialogScreenDestination)
        }
    )

    AnimatePageLoad(
        showContent = showContent,
        cardVisible = isCardVisible,
        contentVisible = arrayOf(isHeaderVisible, isContentVisible)
    )

    // Keyed on the selected code, so it runs on first composition and again on every change. An
    // empty code means nothing is chosen: no event is logged and canGoNext(false) is sent. Picking
    // a value logs the event with that code under "gender" and sends canGoNext(true).
    LaunchedEffect(gender) {
        if (gender.isNotEmpty()) {
            val bundle = Bundle().apply { putString("gender", gender) }
            analytics.logEvent("event_onboarding_gender_selected", bundle)
        }
        canGoNext(gender.isNotEmpty())
    }

    if (isCardVisible.value)
        Column(
            modifier = Modifier.graphicsLayer(
                remember<GraphicsLayerScope.() -> Unit>(progress) {
                    {
                        applyDragEffect(progress)
                    }
                }
            ).fillMaxSize().padding(
                SloTheme.dimensions.paddingMedium
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Header and option list both enter with alphaKeyframes and exit with
            // rotationKeyframes, but under separate flags so they can appear at different moments.
            AnimatedVisibility(
                visible = isHeaderVisible.value,
                enter = AnimationSpecs.alphaKeyframes,
                exit = AnimationSpecs.rotationKeyframes,
                content = RegisterGenderComposables.headerContent
            )

            AnimatedVisibility(
                visible = isContentVisible.value,
                enter = AnimationSpecs.alphaKeyframes,
                exit = AnimationSpecs.rotationKeyframes,
                content = {
                    FlowRow(
                        modifier = Modifier.padding(SloTheme.dimensions.paddingMedium).fillMaxWidth(),
                        mainAxisAlignment = FlowMainAxisAlignment.Start,
                        mainAxisSpacing = SloTheme.dimensions.spacerSmall,
                        crossAxisAlignment = FlowCrossAxisAlignment.Start
                    ) {
                        // Receives the option list, the current code, the view model and the
                        // setter for nameInput.
                        GenderListLambda(genders, gender, model, setGender)
                    }
                }
            )
        }
}
