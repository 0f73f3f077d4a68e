/*
 * Composable onboarding step where the user picks an avatar from a three-column grid. It loads the
 * free avatar list for the value of model.nameInput as state, starting empty, and keeps the chosen
 * position in local state, with -1 meaning none. Two effects rerun whenever that position changes:
 * one reports through canGoNext whether the pick is a free avatar and logs an analytics event for
 * it, and the other stores the avatar's drawable in the view model. AnimatePageLoad is handed the
 * page, header and grid visibility flags.
 */
package onboarding.screens

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.lifecycle.viewmodel.compose.viewModel
import app.media.pageEnterTransition
import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel
import app.ui.nav.BackPressHandler
import onboarding.AnimatePageLoad
import analytics.AnalyticsProvider
import app.gesture.drag.applyDragEffect
import app.slo.SloTheme

@Composable
fun RegisterAvatarScreen(
    model: OnboardingViewModel = hiltViewModel(),
    dragOffset: Float,
    animate: Boolean = false,
    canGoNext: (Boolean) -> Unit,
    onBackPressed: () -> Unit
) {
    // Nothing below is composed until this becomes true.
    val pageVisibleState = remember { mutableStateOf(false) }
    val headerVisibleState = remember { mutableStateOf(false) }
    val gridVisibleState = remember { mutableStateOf(false) }

    val gender = model.nameInput.value
    // The collected state starts empty, so index lookups find nothing until the flow emits.
    val avatarList by
        model
            .getAvatarsUseCase(gender)
            .freeAvatarFlow
            .collectAsState(initial = emptyList())
    // -1 marks no selection; getOrNull then returns null, so canGoNext receives false.
    val selectedIndexState = remember { mutableStateOf(-1) }
    val analytics = AnalyticsProvider.analytics.current

    AnimatePageLoad(animate, pageVisibleState, arrayOf(headerVisibleState, gridVisibleState))
    BackPressHandler(onBackPressed = onBackPressed)

    LaunchedEffect(selectedIndexState.value) {
        if (avatarList.getOrNull(selectedIndexState.value)?.isFree() == true) {
            analytics.logEvent("event_onboarding_avatar_selected")
        }
        // Out-of-range or non-free picks report false, for example index 5 with a list of three.
        canGoNext(avatarList.getOrNull(selectedIndexState.value)?.isFree() ?: false)
    }

    LaunchedEffect(selectedIndexState.value) {
        // Skips the initial -1 so no drawable is stored before a pick; an index past the list
        // still stores an empty string.
        if (selectedIndexState.value > -1) {
            val drawableRes = avatarList.getOrNull(selectedIndexState.value)?.drawableRes ?: ""
            model.setAvatarDrawable(drawableRes)
        }
    }

    if (pageVisibleState.value) {
        Column(
            modifier =
            Modifier.fillMaxSize().graphicsLayer {
                // The drag offset is applied in the graphics layer, so it changes drawing without
                // re-laying out the column.
                applyDragEffect(dragOffset)
            }
        ) {
            AnimatedVisibility(visible = headerVisibleState.value, enter = pageEnterTransition) {
                RegisterAvatarHeader()
            }
            AnimatedVisibility(visible = gridVisibleState.value, enter = pageEnterTransition) {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier.padding(horizontal = SloTheme.dimensions.paddingMedium).fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(SloTheme.dimensions.spacerSmall),
                    horizontalArrangement = Arrangement.Center,
                    contentPadding = PaddingValues(horizontal = SloTheme.dimensions.paddingMedium)
                ) {
                    AvatarGridContent(
                        avatarList = avatarList,
                        selectedIndexState = selectedIndexState,

                    )
                }
            }
        }
    }
}
