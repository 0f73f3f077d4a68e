/*
 * Shows a dialog where the user picks a height on a wheel picker, then either saves the chosen
 * position to the profile view model or clears it. The picker's callback keeps one remembered
 * index current. The Save handler reads that index both for the analytics label and for the value
 * passed to the model. Heights travel as positions in the string array, with -1 meaning none, and
 * every exit, including back, navigates up.
 */
package app.profile

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import analytics.AnalyticsProvider
import app.ui.components.SloClickableText
import app.ui.components.SloText
import app.ui.components.SloWheelPicker
import app.ui.nav.BackPressHandler
import app.ui.nav.navigateUp
import app.slo.SloTextStyle
import app.slo.SloTheme
import androidx.navigation.NavController
import jp.nornevik.slo.R
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel

/**
 * ProfileHeightDialogScreen - пикер роста
 */

@Composable
fun ProfileHeightDialogScreen(
    navController: NavController,
    model: ProfileViewModel = viewModel(),
    selectedHeight: Int?
) {

    // Holds an array position, not a height value. remember keeps the first selectedHeight across
    // recompositions, and -1 marks no selection until the fallback below replaces it.
    val heightIndex = remember { mutableStateOf(selectedHeight ?: -1) }
    // These labels are what the picker shows and what Save logs, while their positions are what
    // gets stored.
    val heights = stringArrayResource(id = R.array.profile_height)
    val analytics = AnalyticsProvider.analytics.current

    // Back leaves without calling setHeight, so the profile keeps its previous height.
    BackPressHandler {
        navigateUp(navController)
    }

    Column(
        modifier = Modifier
            .clip(SloTheme.shapes.dialog)
            .background(SloTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SloText(
            modifier = Modifier.padding(top = SloTheme.dimensions.spacerMedium),
            text = stringResource(id = R.string.text_subheader_profile_height),
            color = SloTheme.colors.textPrimary,
            style = SloTextStyle.H4
        )

        Column(
            modifier = Modifier.wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null or negative selectedHeight falls back to the middle entry: with 11 labels, 11
            // / 2 gives index 5.
            val index = if (selectedHeight != null && selectedHeight > -1) {
                selectedHeight
            } else {
                // Also writing the fallback into the state means pressing Save without scrolling
                // stores the middle entry rather than -1.
                heightIndex.value = heights.size / 2
                heights.size / 2
            }
            // Selections made on the wheel reach heightIndex only through the itemSelected
            // callback.
            SloWheelPicker(
                modifier = Modifier
                    .padding(horizontal = SloTheme.dimensions.spacerSmall)
                    .fillMaxWidth(),
                items = heights,
                initialIndex = index,
                itemSelected = {
                    heightIndex.value = it
                }
            )

            Row(
                modifier = Modifier
                    .padding(bottom = SloTheme.dimensions.spacerMedium)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Logs the label at the chosen position before saving. getOrNull turns an
                // out-of-range index into a null string instead of throwing, and the model still
                // receives the raw index.
                SloClickableText(
                    modifier = Modifier
                        .padding(horizontal = SloTheme.dimensions.spacerMedium),
                    color = SloTheme.colors.accent,
                    text = stringResource(id = R.string.text_header_profile_dialog_save),
                    style = SloTextStyle.BODY1,
                    textAlign = TextAlign.Center,
                    onClick = {
                        val params = Bundle()
                        val selected: String? = heights.getOrNull(heightIndex.value)
                        params.putString("height", selected)
                        analytics.logEvent("event_profile_edit_height_saved", params)
                        model.setHeight(heightIndex.value)
                        navigateUp(navController)
                    }
                )

                // Clears the height by passing -1, the same marker used for no selection, and logs
                // no analytics event.
                SloClickableText(
                    modifier = Modifier
                        .padding(horizontal = SloTheme.dimensions.spacerMedium),
                    color = SloTheme.colors.textPrimary,
                    text = stringResource(id = R.string.text_header_profile_dialog_deselect),
                    style = SloTextStyle.BODY1,
                    textAlign = TextAlign.Center,
                    onClick = {
                        model.setHeight(-1)
                        navigateUp(navController)
                    }
                )
            }
        }
    }

}
