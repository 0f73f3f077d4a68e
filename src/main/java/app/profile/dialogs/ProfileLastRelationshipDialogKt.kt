/*
 * Shows a dialog that lists the last-relationship options from a string array as radio rows, lets
 * the user pick one, and writes the pick to the profile view model before navigating up. The
 * selected row lives in local Compose state, seeded once from lastSelected. Save logs an analytics
 * event with the chosen option's text and stores its index, while Deselect stores -1. Back press,
 * Save and Deselect all leave through the same navigateUp call.
 */
package app.profile.dialogs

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
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.viewModel
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.SloClickableText
import app.ui.components.SloText
import app.ui.components.dividerColor
import app.ui.components.dialogSurface
import app.ui.nav.BackPressHandler
import app.ui.nav.navigateUp
import analytics.AnalyticsProvider
import androidx.navigation.NavController
import jp.nornevik.slo.R
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel

@Composable
fun ProfileLastRelationshipDialogScreen(
    navController: NavController,
    model: ProfileViewModel = viewModel(),
    lastSelected: Int?
) {

    val textStyle = SloTextStyle.BODY1

    val onNavigateUp = { navigateUp(navController) }
    BackPressHandler(onBackPressed = onNavigateUp)

    // -1 marks "nothing selected". Because row indices start at 0, no radio button matches it and
    // every row draws as unselected.
    var selectedIndex by remember { mutableStateOf(-1) }
    val onSelectionChange = { index: Int -> selectedIndex = index }

    val options = stringArrayResource(id = R.array.profile_last_relationship).toList()

    // LaunchedEffect(Unit) runs only on first composition, so a later change to lastSelected does
    // not overwrite the user's pick. Null or negative values leave the -1 default in place. An
    // index past the end of the options, such as 7 with 5 options, is stored but highlights no
    // row.
    LaunchedEffect(Unit) {
        if (lastSelected != null) {
            if(lastSelected > -1) {
                onSelectionChange(lastSelected)
            }
        }
    }

    Column(
        modifier = SloTheme.dialogSurface(
            Modifier.clip(SloTheme.shapes.dialog)
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Read while composing so the Save click handler, which runs outside composition, can log
        // through it.
        val analytics = AnalyticsProvider.analytics.current
        SloText(
            text = stringResource(id = R.string.text_subheader_profile_edit_last_relationship),
            color = SloTheme.colors.textPrimary,
            style = SloTextStyle.H4,
            modifier = Modifier.padding(SloTheme.dimensions.paddingMedium),
        )

        Column(Modifier.wrapContentHeight()) {
            // The row's selectable modifier and its RadioButton both report the same index.
            // Tapping either one selects that option, and only the row whose index equals
            // selectedIndex shows as selected.
            options.forEachIndexed { index, text ->
                Row(
                    Modifier
                        .fillMaxWidth()
                        .selectable(
                            selected = (index == selectedIndex),
                            onClick = { onSelectionChange(index) }
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Spacer(modifier = Modifier.width(SloTheme.dimensions.spacerSmall))

                    RadioButton(
                        selected = (index == selectedIndex),
                        onClick = { onSelectionChange(index) },
                        colors = RadioButtonDefaults.colors(
                            selectedColor = SloTheme.colors.primary,
                            unselectedColor = SloTheme.colors.textPrimary,
                        )
                    )

                    SloText(
                        text = text,
                        style = textStyle,
                    )

                }
            }
        }

        Divider(
            modifier = Modifier
                .padding(top = SloTheme.dimensions.paddingMedium)
                .padding(horizontal = SloTheme.dimensions.paddingMedium)
                .fillMaxWidth(),
            color = SloTheme.dividerColor(0.5f)
        )

        Row(Modifier.fillMaxWidth(), Arrangement.Center, Alignment.CenterVertically) {
            // Save logs first, then stores, then navigates. getOrNull turns an unselected -1 or an
            // out-of-range index into a null bundle value instead of throwing, for example
            // selectedIndex 2 logs options[2]. The raw index, including -1, is passed to
            // setLastRelationship unchanged.
            SloClickableText(
                color = SloTheme.colors.primary,
                text = stringResource(id = R.string.text_header_profile_dialog_save),
                style = textStyle,
                maxLines = 3,
                modifier = Modifier.padding(SloTheme.dimensions.paddingMedium),
                onClick = {
                    analytics.logEvent(
                        "event_profile_edit_last_relationship_saved",
                        bundleOf("last_relationships" to options.getOrNull(selectedIndex))
                    )
                    model.setLastRelationship(selectedIndex)
                    onNavigateUp()
                }
            )

            // Deselect stores -1 whatever the current selection is, ignores selectedIndex entirely
            // and logs no analytics event before closing the dialog.
            SloClickableText(
                color = SloTheme.colors.textPrimary,
                text = stringResource(id = R.string.text_header_profile_dialog_deselect),
                style = textStyle,
                maxLines = 3,
                modifier = Modifier.padding(SloTheme.dimensions.paddingMedium),
                onClick = {
                    model.setLastRelationship(-1)
                    onNavigateUp()
                }
            )
        }

    }

}
