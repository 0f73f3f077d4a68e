/*
 * Shows a dialog where the user picks one body type from a string-array resource with radio
 * buttons. The checked row's index lives in local Compose state and is seeded once from
 * initialIndex. Save logs an analytics event and passes that index to
 * ProfileViewModel.setBodyType. Deselect passes -1 instead. Save, Deselect and back all navigate
 * up afterwards.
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
import app.ui.nav.BackPressHandler
import app.ui.nav.navigateUp as navigateBack
import app.slo.SloTheme
import app.slo.SloTextStyle
import app.ui.components.SloClickableText
import app.ui.components.SloText
import app.ui.components.dividerColor
import app.ui.components.dialogBackground
import analytics.AnalyticsProvider
import jp.nornevik.slo.R
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel

@Composable
fun ProfileBodyTypeDialogScreen(
    navController: NavController,
    model: ProfileViewModel = viewModel(),
    initialIndex: Int?,
) {
    val textStyle = SloTextStyle.BODY1
    // Index into bodyTypes of the checked row; -1 means no row is checked until the user taps one
    // or initialIndex seeds it.
    val (selected, setSelected) = remember { mutableStateOf(-1) }
    // Rows follow the array resource's order, so the indices passed to setBodyType are positions
    // in this array.
    val bodyTypes = stringArrayResource(id = R.array.profile_body_type).toList()
    val analytics = AnalyticsProvider.analytics.current

    // Back leaves without calling setBodyType, so the stored body type stays as it was.
    BackPressHandler {
        navigateBack(navController)
    }

    // Keyed on Unit, so it runs once when the dialog enters composition, not on each
    // recomposition. A null or negative initialIndex keeps the -1 default; for example,
    // initialIndex 2 checks the third row.
    LaunchedEffect(key1 = Unit) {
        initialIndex?.takeIf { it > -1 }?.let { setSelected(it) }
    }

    /**
     * Actual content
     */
    Column(
        modifier = SloTheme.dialogBackground(Modifier.clip(SloTheme.shapes.dialog)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SloText(
            modifier = Modifier.padding(top = SloTheme.dimensions.spacerMedium),
            text = stringResource(R.string.text_subheader_profile_body_type),
            color = SloTheme.colors.textPrimary,
            style = SloTextStyle.H4,
        )
        Column(modifier = Modifier.wrapContentHeight()) {
            // One row per array entry. The row's selectable modifier and its RadioButton both set
            // selected to i, so a tap anywhere on the row checks it and unchecks the previous row.
            bodyTypes.forEachIndexed { i, s ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(selected = i == selected, onClick = { setSelected(i) }),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Spacer(modifier = Modifier.width(SloTheme.dimensions.spacerSmall))
                    RadioButton(
                        selected = i == selected,
                        onClick = { setSelected(i) },
                        colors = RadioButtonDefaults.colors(
                            selectedColor = SloTheme.colors.primary,
                            unselectedColor = SloTheme.colors.textPrimary,
                        ),
                    )
                    SloText(text = s, style = textStyle)
                }
            }
        }
        Divider(
            modifier = Modifier
                .padding(top = SloTheme.dimensions.spacerMedium)
                .padding(horizontal = SloTheme.dimensions.spacerLarge)
                .fillMaxWidth(),
            color = SloTheme.dividerColor(0.5f),
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SloClickableText(
                modifier = Modifier.padding(SloTheme.dimensions.spacerMedium),
                color = SloTheme.colors.primary,
                text = stringResource(R.string.text_header_profile_dialog_save),
                style = textStyle,
                textAlign = TextAlign.Center,
            ) {
                // Logged before the model update and navigation. getOrNull turns the -1 no-choice
                // case into a null body_type value instead of an index error; with selected 1 it
                // sends the second array entry.
                analytics.logEvent(
                    "event_profile_edit_body_type_saved",
                    Bundle().apply { putString("body_type", bodyTypes.getOrNull(selected)) },
                )
                // Passes the raw index, which is -1 when Save is pressed with nothing checked, the
                // same value Deselect sends.
                model.setBodyType(selected)
                navigateBack(navController)
            }
            SloClickableText(
                modifier = Modifier.padding(SloTheme.dimensions.spacerMedium),
                color = SloTheme.colors.textPrimary,
                text = stringResource(R.string.text_header_profile_dialog_deselect),
                style = textStyle,
                textAlign = TextAlign.Center,
            ) {
                // Clears the body type whatever row is checked, and logs no analytics event.
                model.setBodyType(-1)
                navigateBack(navController)
            }
        }
    }
}
