/*
 * Shows a dialog where the user picks one smoking option from the R.array.profile_smoking string
 * array with radio buttons, then saves or clears it. The choice lives only in the local
 * selectedIndex state until a button is pressed. Save logs an analytics event with the chosen
 * label, passes the index to model.setSmoking and navigates up. Deselect passes -1 instead and
 * navigates up. System back navigates up without calling the model.
 */
package app.profile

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
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import jp.nornevik.slo.R
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import kotlin.collections.getOrNull
import app.ui.nav.BackPressHandler
import app.ui.nav.navigateUp
import app.ui.components.SloClickableText
import app.ui.components.SloText
import analytics.AnalyticsProvider
import app.slo.SloTextStyle
import app.slo.SloTheme

@Composable
fun ProfileSmokingDialogScreen(
    navController: NavController,
    model: ProfileViewModel = viewModel(),
    selectedOption: Int?
) {
    // -1 means nothing is chosen, since no row index equals it. Because this uses remember rather
    // than rememberSaveable, the value is not kept across a configuration change.
    var selectedIndex by remember { mutableStateOf(-1) }
    val options = stringArrayResource(id = R.array.profile_smoking).toList()

    // This is shared by the back handler and both buttons, so every way out of the dialog pops the
    // same navigation entry.
    val back: () -> Unit = { navigateUp(navController) }

    val analytics = AnalyticsProvider.analytics.current

    BackPressHandler(onBackPressed = back)

    // Preselect the option passed in, if any
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once on first composition, so the user's later taps are not
        // overwritten on recomposition. Negative values keep the -1 default. A value at or past
        // the option count checks no row, but Save would still pass it to setSmoking.
        if (selectedOption != null && selectedOption > -1) {
            selectedIndex = selectedOption
        }
    }

    Column(
        modifier = Modifier
            .clip(SloTheme.shapes.dialog)
            .background(SloTheme.colors.background),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SloText(
            modifier = Modifier.padding(SloTheme.dimensions.spacerMedium),
            text = stringResource(id = R.string.text_subheader_profile_smoking),
            color = SloTheme.colors.textPrimary,
            style = SloTextStyle.H4
        )

        Column(
            modifier = Modifier.wrapContentHeight()
        ) {
            // The saved value is each option's position in the string array, so reordering the
            // array changes what a stored index means.
            options.forEachIndexed { index, entry ->
                val isSelected = index == selectedIndex
                // Making the whole row selectable lets a tap on the label select the option,
                // matching what the RadioButton's own onClick does.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(
                            selected = isSelected,
                            onClick = { selectedIndex = index }
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(modifier = Modifier.width(SloTheme.dimensions.spacerSmall))
                    RadioButton(
                        selected = index == selectedIndex,
                        onClick = {
                            selectedIndex = index
                        },
                        colors = RadioButtonDefaults.colors(
                            selectedColor = SloTheme.colors.primary,
                            unselectedColor = SloTheme.colors.textPrimary
                        )
                    )

                    SloText(
                        text = entry,
                        style = SloTextStyle.BODY1
                    )
                }
            }
        }

        // The divider separates the option list from the action row below.
        Divider(
            modifier = Modifier
                .padding(top = SloTheme.dimensions.spacerMedium)
                .padding(horizontal = SloTheme.dimensions.spacerLarge)
                .fillMaxWidth(),
            color = SloTheme.colors.divider.copy(alpha = 0.5f)
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When nothing is chosen, getOrNull(-1) returns null, so the "smoking" parameter is
            // null and setSmoking(-1) is called, which clears the value like Deselect but still
            // logs. For example, tapping the third row gives index 2, which logs options[2] and
            // calls setSmoking(2).
            SloClickableText(
                modifier = Modifier.padding(SloTheme.dimensions.spacerMedium),
                color = SloTheme.colors.primary,
                text = stringResource(id = R.string.text_header_profile_dialog_save),
                style = SloTextStyle.BODY1,
                maxLines = 3,
                onClick = {
                    val params = Bundle()
                    params.putString("smoking", options.getOrNull(selectedIndex))
                    analytics.logEvent("event_profile_edit_smoking_saved", params)

                    model.setSmoking(selectedIndex)
                    back()
                }
            )

            // Deselect ignores the current selection, logs no event, and always sends -1 to clear
            // the stored value.
            SloClickableText(
                modifier = Modifier.padding(SloTheme.dimensions.spacerMedium),
                color = SloTheme.colors.textPrimary,
                text = stringResource(id = R.string.text_header_profile_dialog_deselect),
                style = SloTextStyle.BODY1,
                maxLines = 3,
                onClick = {
                    model.setSmoking(-1)
                    back()
                }
            )
        }
    }
}
