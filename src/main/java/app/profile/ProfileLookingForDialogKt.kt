/*
 * Shows a dialog of radio-button rows built from a string array, with the chosen row kept as an
 * index in local Compose state. The index starts at -1, meaning nothing is chosen, and is preset
 * once from the caller's selectedIndex. Save logs an analytics event with the chosen option's
 * text, passes the index to the view model's setLookingFor and then navigates up. Deselect passes
 * -1 instead, and back navigates up without writing anything.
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
import androidx.compose.foundation.layout.wrapContentSize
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
import app.ui.components.SloClickableText
import app.ui.components.SloText
import app.ui.nav.BackPressHandler
import app.ui.nav.navigateUp
import app.slo.SloTextStyle
import app.slo.SloTheme
import analytics.AnalyticsProvider
import androidx.navigation.NavController
import jp.nornevik.slo.R
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel

@Composable
fun ProfileLookingForDialogScreen(
    navController: NavController,
    model: ProfileViewModel = viewModel(),
    selectedIndex: Int?
) {
    // The array's order defines the indices handed to setLookingFor, so reordering the array
    // changes what a stored index refers to.
    val lookingFor = stringArrayResource(R.array.profile_looking_for).toList()
    val onBack: () -> Unit = { navigateUp(navController) }

    val logger = AnalyticsProvider.analytics.current
    // -1 matches no row, so every radio button shows as unselected until a choice is made. Because
    // the value is remembered, it survives recomposition but not leaving the screen.
    val (selected, set) = remember { mutableStateOf(-1) }

    // Preselect the entry passed in by the caller, if any.
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once when the screen enters composition, so later
        // recompositions never overwrite the user's pick. For example, selectedIndex 2 selects the
        // third row, while null or any negative value leaves -1.
        if (selectedIndex != null && selectedIndex > -1) {
            set(selectedIndex)
        }
    }

    // Going back only navigates up, so the view model keeps whatever value it held before the
    // dialog opened.
    BackPressHandler { onBack() }
    Column(
        modifier = Modifier
            .clip(SloTheme.shapes.dialog)
            .background(SloTheme.colors.background),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SloText(
            modifier = Modifier.padding(SloTheme.dimensions.paddingMedium),
            text = stringResource(R.string.text_subheader_profile_looking_for),
            color = SloTheme.colors.onSurface,
            style = SloTextStyle.H4
        )

        Column(Modifier.wrapContentSize()) {
            // Both the whole row and its radio button set the same index, so tapping either the
            // label or the button selects that option.
            lookingFor.forEachIndexed { index: Int, text: String ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(selected = index == selected, onClick = { set(index) }),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(Modifier.width(SloTheme.dimensions.paddingLarge))
                    val isSelected = index == selected
                    RadioButton(
                        selected = isSelected,
                        onClick = { set(index) },
                        colors = RadioButtonDefaults.colors(
                            selectedColor = SloTheme.colors.primary,
                            unselectedColor = SloTheme.colors.onSurface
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
                .padding(top = SloTheme.dimensions.paddingMedium)
                .padding(horizontal = SloTheme.dimensions.paddingMedium)
                .fillMaxWidth(),
            color = SloTheme.colors.onSurface.copy(alpha = 0.5f)
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SloClickableText(
                modifier = Modifier.padding(SloTheme.dimensions.paddingMedium),
                text = stringResource(R.string.text_header_profile_dialog_save),
                color = SloTheme.colors.primary,
                style = SloTextStyle.BODY1,
                textAlign = TextAlign.Center,
                onClick = {
                    val bundle = Bundle().apply {
                        // getOrNull gives null when selected is -1 or past the end of the list, so
                        // saving with nothing chosen logs a null value instead of throwing. In
                        // that case setLookingFor still receives -1.
                        putString("looking_for", lookingFor.getOrNull(selected))
                    }
                    logger.logEvent("event_profile_edit_looking_for_saved", bundle)
                    model.setLookingFor(selected)
                    onBack()
                }
            )

            // Deselect clears the value by passing -1 and does not log an analytics event, unlike
            // save.
            SloClickableText(
                modifier = Modifier.padding(SloTheme.dimensions.paddingMedium),
                text = stringResource(R.string.text_header_profile_dialog_deselect),
                color = SloTheme.colors.onSurface,
                style = SloTextStyle.BODY1,
                textAlign = TextAlign.Center,
                onClick = {
                    model.setLookingFor(-1)
                    onBack()
                }
            )
        }
    }
}
