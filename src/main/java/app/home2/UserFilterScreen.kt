/*
 * Shows a screen where the user picks an age range and a maximum distance, starting from the
 * filter saved in HomeViewModel. On first composition, one effect loads the saved filter into the
 * slider state and keeps its values as the starting point. A second effect runs whenever a slider
 * value changes and enables the apply button only when the whole-number selection differs from
 * what is stored. Pressing the button builds a UserFilter, logs it together with the starting
 * values, saves it through the model and passes it to resultBackNavigator.
 */
package app.home2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.RangeSlider
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import analytics.AnalyticsProvider
import app.model.UserFilter
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.SloScaffold
import app.ui.components.SloText
import app.ui.components.TopBar
import app.ui.components.SloButton
import app.ui.support.ViewModelHolder
import app.ui.support.value
import components.topbar.NavigationCloseAction
import jp.nornevik.slo.R
import jp.nornevik.slo.modules.home.HomeViewModel

/**
 * RangeSlider is an experimental Material API, so this opt-in is required.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun UserFilterScreen(navController: NavController, resultBackNavigator: ViewModelHolder<UserFilter>, model: HomeViewModel = hiltViewModel()) {

    // Sliders work in Float, so the age range is kept as a float range. The 18..30 default shows
    // only until the saved filter is loaded.
    val ageRange = remember { mutableStateOf(18.toFloat()..30.toFloat()) }
    val distanceState = remember { mutableStateOf(50.toFloat()) }
    val analytics = AnalyticsProvider.analytics.current

    // Stays false until the comparison effect finds a difference, so the button starts out
    // disabled.
    val filterChanged = remember { mutableStateOf(false) }
    // -1 means the saved filter has not been read yet. These three values are only replaced by the
    // first effect, and they are sent to analytics as the state before the change.
    val initialMinAge = remember { mutableStateOf(-1) }
    val initialMaxAge = remember { mutableStateOf(-1) }
    val initialDistance = remember { mutableStateOf(-1) }

    // With Unit as its key, this runs once when the screen enters composition. It replaces the
    // defaults with the saved values.
    LaunchedEffect(key1 = Unit, block = {
        val filter = model.getUserFilterSetting()
        initialMinAge.value = filter.ageRangeStart
        initialMaxAge.value = filter.ageRangeEnd
        initialDistance.value = filter.distance
        ageRange.value = filter.ageRangeStart.toFloat()..filter.ageRangeEnd.toFloat()
        distanceState.value = filter.distance.toFloat()
    })

    // The apply button is enabled only while the selection differs from the saved filter.
    LaunchedEffect(readAgeRange(ageRange).start, ageRange.value.endInclusive, distanceState.value) {
        // Reads the stored setting again on each run instead of using initialMinAge and the
        // others, so the comparison is always against what is stored. When a key changes, the
        // previous run is cancelled and a new one starts.
        val filter = model.getUserFilterSetting()
        // Only the truncated integers are compared. Saved 20..35 and distance 50 against sliders
        // at 20.7..35.2 and 50.9 gives 20, 35 and 50, so nothing counts as changed and the button
        // stays disabled.
        filterChanged.value = !(filter.ageRangeStart == ageRange.value.start.toInt() &&
                filter.ageRangeEnd == ageRange.value.endInclusive.toInt() &&
                filter.distance == distanceState.value.toInt())
    }

    SloScaffold(
        navController = navController,
        topBar = {
            TopBar(
                navigationIcon = {
                    NavigationCloseAction(navController)
                },
                title = {
                    SloText(text = stringResource(id = R.string.text_header_user_filter_age), style = SloTextStyle.H4)
                },
            )
        },
        isLoading = false,
        content = {
            Column(
                modifier = Modifier
                    .background(SloTheme.colors.background)
                    .padding(horizontal = SloTheme.dimensions.paddingMedium)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // Age section: a header, the current range as whole numbers, then the range
                // slider.
                Column {
                    SloText(
                        modifier = Modifier,
                        text = stringResource(id = R.string.text_header_user_filter_age),
                        color = SloTheme.colors.textPrimary,
                        style = SloTextStyle.H4,
                        textAlign = TextAlign.Start
                    )

                    // Fills the subheader with the truncated ends of the range, matching the
                    // integers that get saved.
                    SloText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = SloTheme.dimensions.paddingMedium),
                        text = stringResource(
                            id = R.string.text_subheader_user_filter_age,
                            ageRange.value.start.toInt().toString(),
                            ageRange.value.endInclusive.toInt().toString()
                        ),
                        color = SloTheme.colors.textSecondary,
                        style = SloTextStyle.BODY1,
                        textAlign = TextAlign.Start
                    )

                    // Has no steps, so the thumbs move continuously between 18 and 80. Every move
                    // writes the new range straight into state, which also restarts the comparison
                    // effect.
                    RangeSlider(
                        value = ageRange.value,
                        onValueChange = {
                            ageRange.value = it
                        },
                        valueRange = 18f..80f,
                        colors = SliderDefaults.colors(
                            thumbColor = SloTheme.colors.accent,
                            activeTrackColor = SloTheme.colors.accent
                        )
                    )
                }

                Column {
                    SloText(
                        modifier = Modifier,
                        text = stringResource(id = R.string.text_header_user_filter_distance),
                        color = SloTheme.colors.textPrimary,
                        style = SloTextStyle.H4,
                        textAlign = TextAlign.Start
                    )

                    // A value of 100 shows the "anywhere" text. A value of 1 is shown as "< 1",
                    // and anything else as its truncated number, so 37.8 shows as 37.
                    SloText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = SloTheme.dimensions.paddingMedium),
                        text = if (distanceState.value.toInt() == 100) {
                            stringResource(id = R.string.text_user_filter_anywhere)
                        } else {
                            stringResource(
                                id = R.string.text_subheader_user_filter_distance,
                                (if (distanceState.value.toInt() == 1) "< ${distanceState.value.toInt()}" else distanceState.value.toInt()).toString()
                            )
                        },
                        color = SloTheme.colors.textSecondary,
                        style = SloTextStyle.BODY1,
                        textAlign = TextAlign.Start
                    )

                    // Because values are truncated, the "anywhere" label appears only when the
                    // thumb is exactly at 100f. At 99.9 the label still shows 99.
                    Slider(
                        value = distanceState.value,
                        onValueChange = {
                            distanceState.value = it
                        },
                        valueRange = 1f..100f,
                        colors = SliderDefaults.colors(
                            thumbColor = SloTheme.colors.accent,
                            activeTrackColor = SloTheme.colors.accent
                        )
                    )
                }

                // Saving is allowed only while filterChanged is true. The click handler saves
                // whole-number values, so what is stored matches what the labels show.
                SloButton(
                    modifier = Modifier
                        .fillMaxWidth(),
                    containerColor = SloTheme.colors.accent,
                    enabled = filterChanged.value,
                    onClick = {
                        val age = readAgeRange(ageRange)
                        val filter = UserFilter(
                            ageRangeStart = age.start.toInt(),
                            ageRangeEnd = age.endInclusive.toInt(),
                            distance = distanceState.value.toInt()
                        )

                        analytics.logUserFilterChanged(
                            initialMinAge.value,
                            initialMaxAge.value,
                            initialDistance.value,
                            filter
                        )

                        model.updateUserFilterSetting(filter)

                        resultBackNavigator.value = filter
                    }
                ) {
                    // The button label comes from a string resource.
                    SloText(text = stringResource(R.string.sl_btn_ok))
                }
            }
        }
    )
}

/**
 * Returns the state's current value. When it is called during composition, that read is tracked,
 * just as reading ageRange.value directly would be.
 */
fun readAgeRange(ageRange: MutableState<ClosedFloatingPointRange<Float>>): ClosedFloatingPointRange<Float> {
    return ageRange.value
}
