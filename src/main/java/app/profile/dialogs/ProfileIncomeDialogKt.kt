/*
 * Shows a dialog where the user picks an income entry from a wheel of string-array items, then
 * either saves the chosen index to ProfileViewModel or clears it with -1. The current index lives
 * in remembered state: the incoming selectedIndex or a fallback seeds it, the picker's callback
 * overwrites it, and the save action reads it. Saving, clearing and system back all close the
 * dialog through navigateUp.
 */
package app.profile.dialogs

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import app.slo.SloTheme
import app.slo.SloTextStyle
import analytics.AnalyticsProvider
import app.ui.components.SloClickableText
import app.ui.components.SloText
import app.ui.components.SloWheelPicker
import app.ui.nav.BackPressHandler
import app.ui.nav.navigateUp
import androidx.navigation.NavController
import jp.nornevik.slo.R
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel

@Composable
fun ProfileIncomeDialogScreen(
    navController: NavController,
    model: ProfileViewModel = viewModel(),
    selectedIndex: Int?
) {

    // The position of each entry in this array is the index passed to setIncome, so reordering the
    // resource changes what stored values mean.
    val items = stringArrayResource(id = R.array.profile_income)
    // Holds -1 when no usable index is passed in; remember keeps the user's later picks across
    // recompositions.
    val selected = remember {
        mutableStateOf<Int>(if (selectedIndex != null && selectedIndex > -1) selectedIndex else -1)
    }
    val analytics = AnalyticsProvider.analytics.current

    // A single exit path shared by the back handler and both buttons.
    fun back() {
        navigateUp(navController)
    }

    // System back closes the dialog without calling setIncome, so the stored income stays as it
    // was.
    BackPressHandler { back() }

    Column(
        modifier = Modifier
            .clip(SloTheme.shapes.dialog)
            .background(SloTheme.colors.background)
    ) {

        SloText(
            modifier = Modifier.padding(top = SloTheme.dimensions.spacerMedium),
            text = stringResource(id = R.string.text_subheader_profile_income),
            style = SloTextStyle.H4,
            color = SloTheme.colors.textPrimary
        )

        Column(
            modifier = Modifier.wrapContentHeight()
        ) {

            SloWheelPicker(
                modifier = Modifier.wrapContentSize(),
                items = items,
                // Without a valid preselection the middle entry is shown and also stored as the selection
                initialIndex = when {
                    // For the fallback, five entries give 5 / 2 = 2, the true middle, and four
                    // entries also give 2, the later of the two middle entries.
                    selectedIndex != null && selectedIndex > -1 -> selectedIndex
                    else -> { selected.value = items.size / 2; items.size / 2 }
                }
            ) { index ->
                selected.value = index
            }

        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = SloTheme.dimensions.spacerMedium),
            horizontalArrangement = Arrangement.Center
        ) {

            // getOrNull puts null under "income" in the bundle instead of throwing when selected
            // is -1 or out of range; the event is logged before the index is stored and the dialog
            // closes.
            SloClickableText(
                modifier = Modifier.padding(horizontal = SloTheme.dimensions.spacerMedium),
                color = SloTheme.colors.primary,
                style = SloTextStyle.BODY1,
                text = stringResource(id = R.string.text_header_profile_dialog_save),
                textAlign = TextAlign.Center,
                onClick = {
                    val bundle = Bundle()
                    bundle.putString("income", items.getOrNull(selected.value))

                    analytics.logEvent("event_profile_edit_income_saved", bundle)
                    model.setIncome(selected.value)
                    back()
                }
            )

            // Stores -1, the same marker used for no selection, and logs no analytics event.
            SloClickableText(
                modifier = Modifier.padding(horizontal = SloTheme.dimensions.spacerMedium),
                color = SloTheme.colors.textPrimary,
                style = SloTextStyle.BODY1,
                text = stringResource(id = R.string.text_header_profile_dialog_deselect),
                textAlign = TextAlign.Center,
                onClick = { model.setIncome(-1); back() }
            )
        }
    }


}
