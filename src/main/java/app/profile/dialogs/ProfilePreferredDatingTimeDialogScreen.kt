/*
 * Shows a dialog where the user picks one preferred dating time from a string-array resource using
 * radio buttons. Save stores the chosen index in the profile view model, and Deselect stores -1;
 * both then close the dialog by navigating up. The selection lives in one remembered integer state
 * that starts at -1 and is seeded once from the caller's index. Each row and its radio button
 * write their index into that state, and recomposition reads it back to mark the selected row.
 * Saving logs an analytics event with the chosen label before it updates the model.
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import analytics.AnalyticsProvider
import app.ui.components.SloClickableText
import app.ui.components.SloText
import app.ui.components.dividerColor
import app.ui.components.dialogModifier
import app.ui.nav.BackPressHandler
import app.ui.nav.navigateUp
import app.slo.SloTextStyle
import app.slo.SloTheme
import jp.nornevik.slo.R
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel

/**
 * Presents the profile preferred dating time selection dialog.
 *
 * @param selectionIndex
 * Current setting index, or null / a negative value when nothing is selected
 */
@Composable
fun ProfilePreferredDatingTimeDialogScreen(
    navController: NavController,
    model: ProfileViewModel = viewModel(),
    selectionIndex: Int?
) {
    // Holds the selected option index, with -1 meaning none, which is the same value Deselect
    // passes to the model; remember keeps it across recompositions.
    val selExperience: MutableState<Int> = remember { mutableStateOf(-1) }
    // Each recomposition reads this again, so the selected checks and the Save lambda always use
    // the latest index.
    val datingTimeSelection = selExperience.value
    // The array positions are the indexes stored in state and saved to the model, so reordering
    // the resource changes what a saved index means.
    val datingTime = stringArrayResource(R.array.profile_preferred_dating_time).toList()
    // Back press, Save and Deselect all leave through this, so every exit is a single navigate-up;
    // on back press the model is left unchanged.
    val onDismiss: () -> Unit = {
        navigateUp(navController)
    }
    var analyticsLogger = AnalyticsProvider.analytics.current

    // Back press dismisses the dialog without saving or clearing anything.
    BackPressHandler(onBackPressed = onDismiss)

    // Keyed on Unit, so this runs only once when the dialog enters composition, and later changes
    // to selectionIndex are ignored. For example, 2 selects the third row, while null or -1 leaves
    // the state at -1 with no row selected.
    LaunchedEffect(Unit) {
        if (selectionIndex != null && selectionIndex > -1) {
            selExperience.value = selectionIndex
        }
    }

    Column(
        modifier = SloTheme.dialogModifier(
            Modifier.background(
                color = SloTheme.colors.background,
            )
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SloText(
            modifier = Modifier.padding(SloTheme.dimensions.spacerMedium),
            text = stringResource(id = R.string.text_subheader_profile_edit_preferred_dating_time),
            style = SloTextStyle.H4,
            color = SloTheme.colors.secondary,
        )

        // One row per label from the array, in array order, so row index and array index always
        // match.
        Column(
            modifier = Modifier.wrapContentHeight()
        ) {
            // Add a radio button control plus a label for each dating time option
            datingTime.forEachIndexed { index, experience ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(
                            selected = index == datingTimeSelection,
                            onClick = {
                                selExperience.value = index
                            },
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(Modifier.width(SloTheme.dimensions.spacerSmall))

                    // Uses the same onClick as the row's selectable modifier, so tapping the label
                    // or the button updates the state in the same way.
                    RadioButton(
                        selected = index == datingTimeSelection,
                        onClick = {
                            selExperience.value = index
                        },
                        colors = RadioButtonDefaults.colors(
                            selectedColor = SloTheme.colors.primary,
                            unselectedColor = SloTheme.colors.secondary,
                        )
                    )

                    SloText(
                        text = experience,
                        style = SloTextStyle.BODY1,
                    )
                }
            }
        }

        Divider(
            modifier = Modifier
                .padding(
                    top = SloTheme.dimensions.spacerMedium,
                )
                .padding(
                    horizontal = SloTheme.dimensions.spacerLarge,
                )
                .fillMaxWidth(),
            color = SloTheme.dividerColor(0.5f),
        )

        // Holds the two actions; both change the model and then dismiss.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SloClickableText(
                modifier = Modifier.padding(SloTheme.dimensions.spacerMedium),
                text = stringResource(id = R.string.text_header_profile_dialog_save),
                color = SloTheme.colors.primary,
                style = SloTextStyle.BODY1,
                textAlign = TextAlign.Center,
                onClick = {
                    Bundle().apply {
                        // getOrNull turns -1 into a null logged value instead of throwing, e.g.
                        // Save with nothing selected logs null. The model still receives -1 in
                        // that case, the same as Deselect. The event is logged before the model is
                        // updated and the dialog closes.
                        putString("preferred_dating_time", datingTime.getOrNull(datingTimeSelection))
                    }.also { logBundle ->
                        analyticsLogger.logEvent("event_profile_edit_preferred_dating_time_saved", logBundle)
                    }
                    model.setPreferredDatingTime(datingTimeSelection)
                    onDismiss()
                }
            )

            // Clears the setting by passing -1, without logging an analytics event.
            SloClickableText(
                modifier = Modifier.padding(SloTheme.dimensions.spacerMedium),
                text = stringResource(id = R.string.text_header_profile_dialog_deselect),
                color = SloTheme.colors.secondary,
                style = SloTextStyle.BODY1,
                textAlign = TextAlign.Center,
                onClick = {
                    model.setPreferredDatingTime(-1)
                    onDismiss()
                }
            )
        }
    }
}
