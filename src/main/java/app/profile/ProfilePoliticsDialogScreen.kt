/*
 * A dialog lets the user pick one politics option from a string-array resource as radio rows, then
 * either stores the chosen index in ProfileViewModel or clears it by storing -1. The selection
 * lives in local remembered state that starts at -1 and is seeded once from selectedIndex. Save,
 * deselect and back press all leave through navigateUp on the NavController, and only save logs an
 * analytics event carrying the chosen label.
 */
package app.profile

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.SloClickableText
import app.ui.components.SloText
import app.ui.components.dividerColor
import app.ui.nav.BackPressHandler
import app.ui.nav.navigateUp
import app.ui.components.dialogBackground
import analytics.AnalyticsProvider
import androidx.navigation.NavController
import jp.nornevik.slo.R
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel

/*
 * This screen is a dialog for editing profile option "Politics"
 */
@Composable fun ProfilePoliticsDialogScreen(navController: NavController,
        model: ProfileViewModel = viewModel(), selectedIndex: Int?) {
    val textStyle = SloTextStyle.BODY1
    // -1 means nothing is chosen, since label indices start at 0 and no row can match it.
    val (selectedPolitics, setSelectedPolitics) = remember { mutableStateOf(-1) }
    // The position of each label here is the index passed to setPolitics, so the stored value
    // depends on the resource order.
    val politicsLabels = stringArrayResource(R.array.profile_politics).toList()
    val navigateUp = { navigateUp(navController) }
    // Read during composition so the save click lambda below can capture it.
    val analytics = AnalyticsProvider.analytics.current
    // Back press only navigates up, so the current choice is dropped without being saved.
    BackPressHandler(onBackPressed = navigateUp)

    // Keyed on Unit, this runs once when the dialog enters composition, so the first frame shows
    // no selection and later changes to selectedIndex are ignored.
    LaunchedEffect(Unit) {
        // preselect the option, if a valid one is provided
        if (selectedIndex != null && selectedIndex > -1) {
            setSelectedPolitics(selectedIndex)
        }
    }

    Column(modifier = SloTheme.dialogBackground(Modifier.clip(SloTheme.shapes.dialog)),
            horizontalAlignment = Alignment.CenterHorizontally) {
        SloText(modifier = Modifier.padding(SloTheme.dimensions.paddingMedium),
                text = stringResource(id = R.string.text_subheader_profile_politics),
                color = SloTheme.colors.primary, style = SloTextStyle.H4)
        Column(modifier = Modifier.wrapContentHeight()) {
            politicsLabels.forEachIndexed { index: Int, politicsLabel: String ->
                val selected = index == selectedPolitics
                // The whole row is selectable, so tapping the label text picks the same index as
                // tapping the radio button.
                Row(modifier = Modifier.fillMaxWidth()
                        .selectable(selected = selected, onClick = { setSelectedPolitics(index) }),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically) {
                    Spacer(modifier = Modifier.width(SloTheme.dimensions.spacerSmall))
                    RadioButton(selected = index == selectedPolitics,
                            onClick = { setSelectedPolitics(index) },
                            colors = RadioButtonDefaults.colors(selectedColor = SloTheme.colors.accent,
                                    unselectedColor = SloTheme.colors.primary))
                    SloText(text = politicsLabel, style = textStyle)
                }
            }
        }
        Divider(modifier = Modifier.padding(top = SloTheme.dimensions.paddingMedium)
                .padding(horizontal = SloTheme.dimensions.paddingMedium)
                .fillMaxWidth(),
                color = SloTheme.dividerColor(0.5f))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically) {
            // save button
            SloClickableText(modifier = Modifier.padding(SloTheme.dimensions.paddingMedium),
                    color = SloTheme.colors.accent,
                    text = stringResource(id = R.string.text_header_profile_dialog_save),
                    style = textStyle, textAlign = TextAlign.Center, onClick = {
                val bundle = Bundle().apply {
                    // getOrNull returns null when selectedPolitics is -1, so saving with nothing
                    // chosen logs a null value instead of throwing.
                    putString("politics", politicsLabels.getOrNull(selectedPolitics))
                }
                analytics.logEvent("event_profile_edit_politics_saved", bundle)
                model.setPolitics(selectedPolitics)
                navigateUp()
            })

            // deselection button
            SloClickableText(modifier = Modifier.padding(SloTheme.dimensions.paddingMedium),
                    color = SloTheme.colors.primary,
                    text = stringResource(id = R.string.text_header_profile_dialog_deselect),
                    style = textStyle, textAlign = TextAlign.Center, onClick = {
                model.setPolitics(-1)
                navigateUp()
            })
        }
    }
}
