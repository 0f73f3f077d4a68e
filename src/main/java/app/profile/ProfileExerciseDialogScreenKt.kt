/*
 * Shows a dialog where the user picks one exercise from a string array resource using radio-button
 * rows, then saves or clears the choice through ProfileViewModel. The chosen row lives in a
 * remembered integer index, where -1 means nothing is chosen, and that index is what gets stored.
 * On first composition the index is preset from initialIndex. Save logs an analytics event with
 * the chosen label, stores the index and navigates up. Deselect stores -1 and navigates up, and
 * back press navigates up without storing.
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import kotlin.collections.getOrNull
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.SloClickableText
import app.ui.components.SloText
import app.ui.nav.BackPressHandler
import app.ui.nav.navigateUp
import analytics.AnalyticsProvider

/**
 * initialIndex may be null or negative, and in both cases the dialog opens with no row selected.
 */
@Composable
fun ProfileExerciseDialogScreen(
    navController: NavController,
    model: ProfileViewModel = viewModel(),
    initialIndex: Int?
) {
    val textStyle = SloTextStyle.BODY1

    // The state is destructured into its current value and its setter, and it is kept with
    // remember so it survives recomposition.
    val (selected, onSelect) = remember { mutableStateOf(-1) }
    // Positions in this array are the values handed to setExercise, so index 2 stands for the
    // third entry; reordering the array changes what stored indices mean.
    val exercises = stringArrayResource(id = R.array.profile_exercise).toList()

    // Back press, Save and Deselect all share this one closing action.
    val onClose: () -> Unit = { navigateUp(navController) }
    val analytics = AnalyticsProvider.analytics.current

    BackPressHandler(onBackPressed = onClose)

    // Preselect the stored exercise once, if there is one
    LaunchedEffect(Unit) {
        // An initialIndex of 0 selects the first row, while null or -1 leaves selected at -1.
        if (initialIndex != null && initialIndex > -1) {
            onSelect(initialIndex)
        }
    }

    Column(
        modifier = Modifier.clip(SloTheme.shapes.dialog).background(SloTheme.colors.background),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SloText(text = stringResource(id = R.string.text_subheader_profile_edit_exercise),
            modifier = Modifier.padding(SloTheme.dimensions.paddingMedium), style = SloTextStyle.H3)

        Column(modifier = Modifier.wrapContentHeight().padding(top = SloTheme.dimensions.paddingMedium)) {
            // The row and its RadioButton both call onSelect(index), so tapping the label works
            // the same as tapping the button. Only the row whose index equals selected is drawn as
            // selected.
            exercises.forEachIndexed { index, exercise ->
                Row(
                    Modifier.fillMaxWidth().selectable(selected = (index == selected), onClick = { onSelect(index) }),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(Modifier.width(SloTheme.dimensions.spacerSmall))
                    RadioButton(
                        selected = (index == selected),
                        onClick = { onSelect(index) },
                        colors = RadioButtonDefaults.colors(
                            selectedColor = SloTheme.colors.primary,
                            unselectedColor = SloTheme.colors.secondary
                        )
                    )
                    SloText(text = exercise, style = textStyle)
                }
            }
        }

        // The divider sets the option list apart from the action row and is drawn at half opacity.
        Divider(
            modifier = Modifier
                .padding(top = SloTheme.dimensions.paddingMedium)
                .padding(horizontal = SloTheme.dimensions.paddingLarge)
                .fillMaxWidth(),
            color = SloTheme.colors.divider.copy(alpha = 0.5f)
        )

        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The event is logged first, then the index is stored, then the dialog closes. If no
            // row is selected, getOrNull(-1) returns null, so the bundle gets a null label, and
            // setExercise receives -1, just as it does for Deselect.
            SloClickableText(modifier = Modifier.padding(SloTheme.dimensions.paddingMedium), text = stringResource(id = R.string.text_header_profile_dialog_save), color = SloTheme.colors.primary, style = textStyle, textAlign = TextAlign.Center, onClick = {
                analytics.logEvent("event_profile_edit_exercise_saved", Bundle().apply { putString("exercise", exercises.getOrNull(selected)) })
                model.setExercise(selected)
                onClose()
            })

            // Deselect ignores the current selection, stores -1 and logs no event.
            SloClickableText(modifier = Modifier.padding(SloTheme.dimensions.paddingMedium), text = stringResource(id = R.string.text_header_profile_dialog_deselect), color = SloTheme.colors.secondary, style = textStyle, textAlign = TextAlign.Center, onClick = {
                model.setExercise(-1)
                onClose()
            })
        }
    }
}
