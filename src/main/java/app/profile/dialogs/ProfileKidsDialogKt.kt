/*
 * Shows a dialog that lists a string-array resource as radio-button rows, lets the user pick one,
 * and then either saves that choice or clears it. The choice is held as a remembered index, where
 * -1 means nothing is picked. An optional starting index is applied once when the dialog enters
 * composition. Save logs an analytics event with the chosen label, hands the index to the view
 * model and navigates up. Deselect hands -1 instead, and a back press navigates up without
 * changing the model.
 */
package app.profile.dialogs

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Divider
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import jp.nornevik.slo.R
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import analytics.AnalyticsProvider
import app.ui.components.SloClickableText
import app.ui.components.SloText
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.nav.BackPressHandler
import app.ui.nav.navigateUp
import androidx.compose.foundation.layout.Spacer

/**
 * A null or negative initialIndex leaves every row unselected. An index of 0 or more is applied as
 * given, with no check against the list size.
 */
@Composable
fun ProfileKidsDialogScreen(
    navController: NavController,
    model:ProfileViewModel = viewModel(),
    initialIndex: Int?
) {
    // The order of the resource entries defines the index passed to setKids, so reordering the
    // array changes what a stored index refers to.
    val kids = stringArrayResource(R.array.profile_kids).toList()

    // remember keeps the index only while this composable stays in composition, so a fresh entry
    // starts again at -1.
    var (selected, setSelected) = remember { mutableStateOf(-1) }

    val navigateBack: () -> Unit = {
        navigateUp(navController)
    }

    val analyticsLogger = AnalyticsProvider.analytics.current

    // Unlike both footer buttons, leaving by back press never calls the model, so the previous
    // value stays in place.
    BackPressHandler { navigateBack() }

    // Keyed on Unit, this runs once per entry into composition, so a later change to initialIndex
    // is ignored. For example, initialIndex 2 selects the third row, while null or -1 leaves all
    // rows unselected.
    LaunchedEffect(Unit) {
        if (initialIndex != null && initialIndex > -1) {
            setSelected(initialIndex)
        }
    }

    Column(
        modifier = Modifier
            .clip(SloTheme.shapes.medium)
            .background(SloTheme.colors.surface),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // region Header
        SloText(
            modifier = Modifier.padding(SloTheme.dimensions.paddingMedium),
            text = stringResource(id = R.string.text_subheader_profile_kids),
            color = SloTheme.colors.textPrimary,
            style = SloTextStyle.H4,
        )
        // endregion Header

        Column(
            modifier = Modifier
                .wrapContentHeight(),
        ) {
            // The row and its radio button both set the same index, so a tap anywhere on the row
            // selects it.
            kids.forEachIndexed { index, text ->
                Row(
                    Modifier
                        .fillMaxWidth()
                        .selectable(
                            selected = (index == selected),
                            onClick = { setSelected(index) },
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(Modifier.height(SloTheme.dimensions.paddingSmall))

                    RadioButton(
                        selected = (index == selected),
                        onClick = { setSelected(index) },
                        colors = RadioButtonDefaults.colors(
                            selectedColor = SloTheme.colors.primary,
                            unselectedColor = SloTheme.colors.textPrimary,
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
                .padding(horizontal = SloTheme.dimensions.paddingLarge)
                .fillMaxWidth(),
            color = SloTheme.colors.divider.copy(alpha = 0.5f),
        )

        // region Footer Buttons
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Save passes the current index as it is. If nothing was tapped it sends -1, which
            // matches deselect apart from the logged event.
            SloClickableText(
                modifier = Modifier.padding(SloTheme.dimensions.paddingMedium),
                color = SloTheme.colors.primary,
                text = stringResource(id = R.string.text_header_profile_dialog_save),
                style = SloTextStyle.BODY1,
                maxLines = 3,
                onClick = {
                    analyticsLogger.logEvent(
                        "event_profile_edit_kids_saved",
                        Bundle(). apply {
                            // When the index is -1 or past the end of the list, getOrNull yields
                            // null, so the event gets a null label instead of throwing.
                            putString("kids", kids.getOrNull(selected))
                        }
                    )
                    model.setKids(selected)
                    navigateBack()
                },
            )

            // Deselect clears the value through the model and logs no analytics event.
            SloClickableText(
                modifier = Modifier
                    .padding(SloTheme.dimensions.paddingMedium),
                text = stringResource(id = R.string.text_header_profile_dialog_deselect),
                style = SloTextStyle.BODY1,
                color = SloTheme.colors.textPrimary,
                maxLines = 3,
                onClick = {
                    model.setKids(-1)
                    navigateBack()
                }
            )
        }
        // endregion Footer Buttons
    }
}
