/*
 * Shows a dialog for choosing one personality type from a string-array resource and storing it in
 * the profile view model. The chosen label lives in local state, which is seeded once from the
 * argument and changed by tapping chips. Save logs an analytics event with the label, writes it to
 * the model, then navigates up. The other button writes an empty string instead, and back press
 * leaves without writing anything.
 */
package app.profile.dialogs

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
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
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import jp.nornevik.slo.R
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.SloChip
import app.ui.components.SloClickableText
import app.ui.components.SloText
import app.ui.nav.BackPressHandler
import app.ui.nav.navigateUp
import analytics.AnalyticsProvider

@Composable
fun ProfilePersonalityTypeDialogScreen(
    navController: NavController,
    model: ProfileViewModel = hiltViewModel(),
    selectedPersonalityType: String = "",
) {
    // An empty string stands for no selection, so no chip is highlighted until this is seeded or a
    // chip is tapped.
    var selectedType by remember { mutableStateOf("") }
    val typeList = stringArrayResource(id = R.array.profile_personality_type).toList()

    val analytics = AnalyticsProvider.analytics.current
    // Leaving this way never calls the model, so any chip tapped since opening is discarded.
    BackPressHandler {
        navigateUp(navController)
    }

    // Keyed on Unit, this runs once when the dialog enters composition. Recomposition therefore
    // never overwrites a user's tap, and a later change to the argument is not picked up. An empty
    // argument leaves the state empty.
    LaunchedEffect(Unit) {
        if (selectedPersonalityType.isNotEmpty()) selectedType = selectedPersonalityType
    }

    Column(
        modifier = Modifier
            .clip(SloTheme.shapes.medium)
            .background(SloTheme.colors.background),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SloText(
            modifier = Modifier.padding(SloTheme.dimensions.paddingMedium),
            text = stringResource(id = R.string.text_subheader_profile_personality_type),
            color = SloTheme.colors.primary,
            style = SloTextStyle.H4,
        )

        FlowRow(
            modifier = Modifier.padding(SloTheme.dimensions.paddingMedium),
            mainAxisAlignment = MainAxisAlignment.Center,
            mainAxisSpacing = SloTheme.dimensions.spacerSmall,
            crossAxisAlignment = FlowCrossAxisAlignment.Center,
            crossAxisSpacing = SloTheme.dimensions.spacerSmall,
        ) {
            // Selection is matched by the label text itself, and the label is also the value
            // saved. Tapping a chip labelled "A" sets selectedType to "A", which colours that chip
            // secondary and every other chip surface. Duplicate labels in the array would
            // highlight together.
            for (type in typeList) {
                // Every chip is passed selected = true, so the visible highlight comes only from
                // containerColor.
                SloChip(
                    modifier = Modifier
                        .height(SloTheme.dimensions.chipStandard.height)
                        .align(Alignment.CenterHorizontally),
                    text = type,
                    containerColor = if (selectedType == type) SloTheme.colors.secondary else SloTheme.colors.surface,
                    selected = true,
                    onClick = { selectedType = type },
                )
            }
        }

        Divider(
            modifier = Modifier
                .padding(top = SloTheme.dimensions.paddingMedium)
                .padding(horizontal = SloTheme.dimensions.paddingMedium)
                .fillMaxWidth(),
            color = SloTheme.colors.primary.copy(alpha = 0.5f),
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SloClickableText(
                modifier = Modifier.padding(SloTheme.dimensions.paddingMedium),
                text = stringResource(id = R.string.text_header_profile_dialog_save),
                color = SloTheme.colors.secondary,
                style = SloTextStyle.BODY1,
                maxLines = 3,
            ) {
                // If no chip was chosen, selectedType is still empty, and that empty value is both
                // logged and saved.
                val bundle = Bundle()
                bundle.putString("personality_type", selectedType)
                analytics.logEvent("event_profile_edit_personality_type_saved", bundle)

                // The model is updated before navigating up, so the value is written before this
                // dialog leaves the back stack.
                model.setPersonalityType(selectedType)
                navigateUp(navController)
            }

            SloClickableText(
                modifier = Modifier.padding(SloTheme.dimensions.paddingMedium),
                text = stringResource(id = R.string.text_header_profile_dialog_deselect),
                color = SloTheme.colors.primary,
                style = SloTextStyle.BODY1,
                maxLines = 3,
            ) {
                // Clearing ignores selectedType entirely and logs no analytics event.
                model.setPersonalityType("")
                navigateUp(navController)
            }
        }
    }
}
