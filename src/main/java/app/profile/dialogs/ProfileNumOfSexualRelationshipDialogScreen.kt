/*
 * Shows a dialog where the user picks a number-of-sexual-relationships answer from a string-array
 * on a wheel picker, then saves or clears it. The wheel reports picks into a remembered index, and
 * the save action logs the matching label to analytics, writes the index to ProfileViewModel and
 * navigates up. The deselect action writes -1 instead, and both actions and the system back press
 * leave through navigateUp on the given NavController.
 */
package app.profile.dialogs

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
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
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.SloClickableText
import app.ui.components.SloText
import app.ui.components.SloWheelPicker
import app.ui.nav.BackPressHandler
import app.ui.nav.navigateUp
import analytics.AnalyticsProvider
import jp.nornevik.slo.R
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import androidx.navigation.NavController

/**
 * The selection parameter is the stored index to start from, where null or any negative value
 * means nothing was stored and the wheel opens on the middle entry.
 */
@Composable
fun ProfileNumOfSexualRelationshipDialogScreen(
    navController: NavController,
    model: ProfileViewModel = viewModel(),
    selection: Int?,
) {
    // Holds the index reported by the wheel. It stays -1 until the wheel reports a pick or the
    // selection branches below set it.
    val index = remember { mutableStateOf(-1) }
    // The wheel labels and the analytics label both come from this array, so the saved index is a
    // position in it.
    val values = stringArrayResource(id = R.array.profile_num_of_sexual_relationship)
    // Setup back control
    val onBack = { navigateUp(navController) }
    // Setup analytics
    val analytics = AnalyticsProvider.analytics.current
    // Back press handler
    BackPressHandler { onBack() }
    // Set selection index
    val selected = if (selection != null && selection > -1) {
        // This assignment runs only while index is still -1, so after the first composition a
        // wheel pick is not put back to the stored selection when the screen recomposes.
        if (index.value == -1) index.value = selection
        selection
    } else {
        // With no usable selection, the middle of the array is used for both the index and the
        // wheel start, for example 9 entries give 9 / 2 = 4, the fifth label.
        index.value = values.size / 2
        values.size / 2
    }
    // The dialog body is clipped to the theme's dialog shape before the surface color is drawn, so
    // the background follows the rounded outline.
    Column(
        modifier = Modifier
            .clip(SloTheme.shapes.dialog)
            .background(SloTheme.colors.surface),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Subheader text
        SloText(
            modifier = Modifier
                .padding(SloTheme.dimensions.paddingMedium)
                .padding(horizontal = SloTheme.dimensions.paddingMedium),
            text = stringResource(id = R.string.text_subheader_profile_edit_num_sexual_relationship),
            color = SloTheme.colors.textPrimary,
            style = SloTextStyle.H4,
            textAlign = TextAlign.Center,
        )
        // Selection
        Column(
            modifier = Modifier.wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The wheel opens at selected and writes every pick into index, which is the value the
            // save action later reads; on save, getOrNull gives null for the label when index lies
            // outside the array, and the model still receives the raw index.
            SloWheelPicker(
                items = values,
                initialIndex = selected,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = SloTheme.dimensions.paddingMedium),
                itemSelected = { index.value = it },
            )
            // Define actions
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = SloTheme.dimensions.paddingMedium),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Save for result
                SloClickableText(
                    modifier = Modifier.padding(horizontal = SloTheme.dimensions.paddingMedium),
                    color = SloTheme.colors.accent,
                    text = stringResource(id = R.string.text_header_profile_dialog_save),
                    style = SloTextStyle.BODY1,
                    textAlign = TextAlign.Center,
                    onClick = {
                        // Log analytics event
                        val bundle = Bundle()
                        bundle.putString("num_of_sexual_relationships", values.getOrNull(index.value))
                        analytics.logEvent("event_profile_edit_num_of_sexual_relationships_saved", bundle)
                        // Save to view model and go back
                        model.setNumOfSexualRelationship(index.value)
                        onBack()
                    },
                )
                // Deselect for result
                SloClickableText(
                    modifier = Modifier.padding(horizontal = SloTheme.dimensions.paddingMedium),
                    color = SloTheme.colors.textPrimary,
                    text = stringResource(id = R.string.text_header_profile_dialog_deselect),
                    style = SloTextStyle.BODY1,
                    textAlign = TextAlign.Center,
                    onClick = {
                        // Save to view model and go back
                        model.setNumOfSexualRelationship(-1)
                        onBack()
                    },
                )
            }
        }
    }
}
