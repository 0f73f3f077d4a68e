/*
 * Shows a dialog where the user picks one day-off option from a string-array resource, then saves
 * that choice to ProfileViewModel or clears it. The selection lives in local remembered state that
 * starts at -1, meaning nothing is chosen, and is seeded once from currentSelection. Save logs an
 * analytics event with the chosen option's text and passes the index to setDayOff. Deselect passes
 * -1. Both buttons and the system back press navigate up.
 */
package app.profile.dialogs

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Divider
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import jp.nornevik.slo.R
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import app.ui.nav.BackPressHandler
import app.ui.nav.navigateUp
import app.ui.components.SloClickableText
import app.ui.components.SloText
import analytics.AnalyticsProvider
import app.slo.SloTextStyle
import app.slo.SloTheme

@Composable
fun ProfileDayOffDialogScreen(
    navController: NavController, model: ProfileViewModel = viewModel(),
    currentSelection: Int?
) {
    // The array order sets the indices stored in selected and passed to setDayOff, so reordering
    // the resource changes what a saved index means.
    val options = stringArrayResource(R.array.profile_day_off).toList()
    // -1 matches no row index, so no radio button is checked until the user taps one or
    // currentSelection seeds a value.
    var selected by remember { mutableStateOf(-1) }
    val analytics = AnalyticsProvider.analytics.current
    // Back navigates up without calling setDayOff, so any unsaved selection is discarded.
    BackPressHandler {
        navigateUp(navController)
    }
    // Keyed on Unit, this runs only when the screen enters composition, so later changes to
    // currentSelection cannot overwrite a choice the user has made. Null or negative values keep
    // -1. For example, currentSelection 2 checks the third row once the effect runs after the
    // first composition.
    LaunchedEffect(Unit) {
        if (currentSelection != null && currentSelection > -1) {
            selected = currentSelection
        }
    }
    Column(
        modifier = Modifier
            .clip(SloTheme.shapes.large)
            .background(SloTheme.colors.background),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SloText(
            modifier = Modifier.padding(SloTheme.dimensions.spacerMedium),
            text = stringResource(id = R.string.text_subheader_profile_day_off),
            color = SloTheme.colors.textPrimary,
            style = SloTextStyle.H4
        )
        Column(modifier = Modifier.wrapContentHeight()) {
            // Both the Row's selectable modifier and the RadioButton set selected to the row
            // index, so tapping the label or the button selects the same option.
            options.forEachIndexed { index, text ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(selected = (index == selected), onClick = { selected = index }),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(modifier = Modifier.width(SloTheme.dimensions.spacerSmall))
                    RadioButton(
                        selected = (index == selected),
                        onClick = { selected = index },
                        colors = RadioButtonDefaults.colors(
                            selectedColor = SloTheme.colors.primary,
                            unselectedColor = SloTheme.colors.textPrimary
                        )
                    )
                    SloText(
                        text = text,
                        style = SloTextStyle.BODY1
                    )
                }
            }
        }
        Divider(
            modifier = Modifier
                .padding(top = SloTheme.dimensions.spacerMedium)
                .padding(horizontal = SloTheme.dimensions.spacerLarge)
                .fillMaxWidth(),
            color = SloTheme.colors.textPrimary.copy(alpha = 0.5f)
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Save does not require a choice. With selected at -1, getOrNull puts a null
            // day_off_status in the bundle, and setDayOff still receives -1. The event is logged
            // before the model is updated and before the dialog closes.
            SloClickableText(
                modifier = Modifier.padding(SloTheme.dimensions.spacerMedium),
                color = SloTheme.colors.primary,
                text = stringResource(id = R.string.text_header_profile_dialog_save),
                style = SloTextStyle.BODY1,
                textAlign = TextAlign.Center,
                onClick = {
                    val bundle = Bundle()
                    bundle.putString("day_off_status", options.getOrNull(selected))
                    analytics.logEvent("event_profile_edit_day_off_saved", bundle)
                    model.setDayOff(selected)
                    navigateUp(navController)
                }
            )
            // Deselect always stores -1, whatever is currently selected, and logs no analytics
            // event.
            SloClickableText(modifier = Modifier.padding(SloTheme.dimensions.spacerMedium),
                color = SloTheme.colors.textPrimary,
                text = stringResource(id = R.string.text_header_profile_dialog_deselect),
                style = SloTextStyle.BODY1,
                textAlign = TextAlign.Center,
                onClick = {
                    model.setDayOff(-1)
                    navigateUp(navController)
                })
        }
    }
}
