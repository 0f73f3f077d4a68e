/*
 * Shows a dialog where the user picks one education label, from a string-array resource, with
 * radio buttons, then saves or clears it on ProfileViewModel. The choice is held as a remembered
 * index, with -1 meaning none, and is seeded once from initialSelection. Save logs an analytics
 * event with the chosen label and passes the index to setEducation, while Deselect passes -1.
 * Save, Deselect and the back button all navigate up to close the dialog.
 */
package jp.nornevik.slo.modules.profile.edit.screens

import analytics.AnalyticsProvider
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.ui.components.SloClickableText
import app.ui.components.SloText
import jp.nornevik.slo.R
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import app.ui.nav.BackPressHandler
import app.ui.nav.navigateUp as navigateBack
import app.slo.SloTextStyle
import app.slo.SloTheme

@Composable
fun ProfileEducationDialogScreen(
    navController: NavController,
    model: ProfileViewModel = viewModel(),
    initialSelection: Int?
) {
    val textStyle = SloTextStyle.BODY1
    // -1 stands for no selection; any other value is a position in educations.
    val (selectedIndex, setSelectedIndex) = remember { mutableStateOf(-1) }
    // The position of a label in this array is the value handed to setEducation, so the array's
    // order defines what each saved index means.
    val educations = stringArrayResource(R.array.profile_education).toList()
    // Shared by back press, Save and Deselect so all three leave the dialog the same way.
    val close = { navigateBack(navController) }
    val analytics = AnalyticsProvider.analytics.current

    BackPressHandler(onBackPressed = close)
    // Preselect the given education, if any
    LaunchedEffect(Unit) {
        // A null or negative initialSelection leaves -1: null becomes -1, which fails the check,
        // and nothing is selected. Keyed on Unit, this runs once when the dialog enters
        // composition, so recomposition does not overwrite the user's later clicks.
        val selected = initialSelection ?: -1
        if (selected > -1) setSelectedIndex(selected)
    }

    Column(
        modifier = Modifier.clip(SloTheme.shapes.dialog).background(SloTheme.colors.background),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SloText(
            modifier = Modifier.padding(SloTheme.dimensions.spacerSmall),
            text = stringResource(R.string.text_subheader_profile_education),
            color = SloTheme.colors.textPrimary,
            style = SloTextStyle.H4
        )
        Column(Modifier.wrapContentHeight()) {
            educations.forEachIndexed { idx, education ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(selected = idx == selectedIndex, onClick = { setSelectedIndex(idx) }),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(Modifier.width(SloTheme.dimensions.spacerSmall))
                    RadioButton(
                        selected = idx == selectedIndex,
                        onClick = { setSelectedIndex(idx) },
                        colors = RadioButtonDefaults.colors(
                            selectedColor = SloTheme.colors.primary,
                            unselectedColor = SloTheme.colors.textPrimary
                        )
                    )
                    SloText(text = education, style = textStyle)
                }
            }
        }
        Divider(
            modifier = Modifier
                .padding(top = SloTheme.dimensions.spacerSmall)
                .padding(horizontal = SloTheme.dimensions.paddingMedium)
                .fillMaxWidth(),
            color = SloTheme.colors.textPrimary.copy(alpha = 0.5f)
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SloClickableText(
                modifier = Modifier.padding(SloTheme.dimensions.spacerSmall),
                color = SloTheme.colors.primary,
                text = stringResource(R.string.text_header_profile_dialog_save),
                style = textStyle,
                maxLines = 3
            ) {
                val params = Bundle()
                // getOrNull returns null for -1, so saving with nothing selected logs the event
                // with a null "education" value instead of throwing.
                params.putString("education", educations.getOrNull(selectedIndex))
                analytics.logEvent("event_profile_edit_education_saved", params)

                // With nothing chosen this passes -1, the same value Deselect sends.
                model.setEducation(selectedIndex)
                // The model is updated before navigating away.
                close()
            }
            SloClickableText(
                modifier = Modifier.padding(SloTheme.dimensions.spacerSmall),
                color = SloTheme.colors.textPrimary,
                text = stringResource(R.string.text_header_profile_dialog_deselect),
                style = textStyle,
                maxLines = 3
            ) {
                // Sends the no-selection value -1 whatever is currently selected, without logging
                // an analytics event.
                model.setEducation(-1)
                close()
            }
        }
    }
}
