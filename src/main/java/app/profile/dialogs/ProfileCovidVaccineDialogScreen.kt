/*
 * Shows a dialog where the user picks one COVID vaccine status from a string-array resource, then
 * saves, clears or leaves it. The choice lives in a remembered index that starts at -1, meaning no
 * row is chosen, and the incoming integer can preselect a row once when the dialog first appears.
 * Save logs an analytics event with the chosen label, stores the index through the view model and
 * navigates up. Deselect stores -1 and closes, while back press and dismiss close without storing
 * anything.
 */
package app.profile.dialogs

import android.os.Bundle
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
import app.ui.components.SloClickableText
import app.ui.components.SloText
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.dialogBackground
import app.ui.components.dividerColor
import app.ui.nav.BackPressHandler
import app.ui.nav.navigateUp
import analytics.AnalyticsProvider

/**
 * The integer parameter is treated as a stored row index: null or a negative value leaves every
 * row unselected.
 */
@Composable
fun ProfileCovidVaccineDialogScreen(navController: NavController, model: ProfileViewModel = viewModel(), integer: Int?) {
    val titleStyle = SloTextStyle.H4
    val textStyle = SloTextStyle.BODY1
    val covidVaccineArray = stringArrayResource(id = R.array.profile_covid_vaccine).toList()
    // If Save is pressed while this is still -1, getOrNull(-1) puts a null label in the event and
    // setCovidVaccine receives -1.
    var selectedIdx by remember { mutableStateOf(-1) }
    // The row and its radio button both call this lambda, so tapping either one selects the same
    // index.
    val selectIdx = { idx: Int -> selectedIdx = idx }
    val analytics = AnalyticsProvider.analytics.current

    // Logs the chosen status, stores it and closes the dialog
    val onSave: () -> Unit = {
        analytics.logEvent(
            "event_profile_edit_covid_vaccine_saved",
            Bundle().apply { putString("covid_vaccine_status", covidVaccineArray.getOrNull(selectedIdx)) }
        )
        model.setCovidVaccine(selectedIdx)
        navigateUp(navController)
    }
    // Navigates up without calling the model, so the stored value stays as it was.
    val onDismiss: () -> Unit = {
        navigateUp(navController)
    }

    // The system back button takes the dismiss path, so it never saves.
    BackPressHandler(onBackPressed = onDismiss)

    // Keyed on Unit, this runs once when the dialog enters composition, so later recompositions do
    // not reset the user's taps. For example, integer = 2 selects the third row, while integer =
    // -1 keeps the selection at -1.
    LaunchedEffect(Unit) {
        if (integer != null && integer > -1) selectIdx(integer)
    }

    Column(
        modifier = SloTheme.dialogBackground(Modifier.clip(SloTheme.shapes.dialog)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SloText(
            modifier = Modifier.padding(SloTheme.dimensions.paddingMedium),
            text = stringResource(id = R.string.text_subheader_profile_covid_vaccine),
            style = titleStyle,
            color = SloTheme.colors.primary
        )
        Column(modifier = Modifier.wrapContentHeight()) {
            // Each row's index is its position in the array resource. That same index is what gets
            // stored and what maps back to a label for analytics.
            covidVaccineArray.forEachIndexed { idx, name ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(selected = idx == selectedIdx, onClick = { selectIdx(idx) }),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(modifier = Modifier.width(SloTheme.dimensions.spacerSmall))
                    // The button has its own onClick, so a tap on the circle itself also updates
                    // the selection.
                    RadioButton(
                        selected = idx == selectedIdx,
                        onClick = { selectIdx(idx) },
                        colors = RadioButtonDefaults.colors(
                            selectedColor = SloTheme.colors.accent,
                            unselectedColor = SloTheme.colors.primary
                        )
                    )
                    SloText(text = name, style = textStyle)
                }
            }
        }
        // The divider separates the option list from the Save and Deselect actions below it.
        Divider(
            modifier = Modifier
                .padding(top = SloTheme.dimensions.paddingMedium)
                .padding(horizontal = SloTheme.dimensions.paddingMedium)
                .fillMaxWidth(),
            color = SloTheme.dividerColor(0.5f)
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SloClickableText(
                modifier = Modifier.padding(SloTheme.dimensions.paddingMedium),
                color = SloTheme.colors.accent,
                text = stringResource(id = R.string.text_header_profile_dialog_save),
                style = textStyle,
                textAlign = TextAlign.Center,
                onClick = { onSave.invoke() }
            )
            // Deselect writes -1 directly and then closes, so unlike Save it logs no analytics
            // event.
            SloClickableText(
                modifier = Modifier.padding(SloTheme.dimensions.paddingMedium),
                color = SloTheme.colors.primary,
                text = stringResource(id = R.string.text_header_profile_dialog_deselect),
                style = textStyle,
                textAlign = TextAlign.Center,
                onClick = {
                    model.setCovidVaccine(-1)
                    onDismiss.invoke()
                }
            )
        }
    }
}
