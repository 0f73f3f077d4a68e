/*
 * Shows a dialog where the user picks one entry from a string-array resource with radio buttons,
 * then either saves it to the profile view model or clears it. The choice lives in local
 * remembered state that starts at -1, meaning no row is selected, and is seeded once from the
 * caller's preselect value. Save logs an analytics event with the chosen label, passes the index
 * to setFamily and navigates up. Deselect passes -1 and navigates up. The system back gesture only
 * navigates up.
 */
package app.profile

import app.ui.components.dialogModifier
import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.text.style.TextAlign
import app.ui.components.dialogSurface
import jp.nornevik.slo.R
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import app.ui.nav.BackPressHandler
import app.ui.nav.navigateUp
import app.ui.components.SloClickableText
import app.ui.components.SloText
import app.ui.components.dividerColor
import analytics.AnalyticsProvider
import app.slo.SloTextStyle
import app.slo.SloTheme

/**
 * The model defaults to a view model scoped to the current LocalViewModelStoreOwner, and
 * checkNotNull throws if none is provided. Callers must always pass preselect because it has no
 * default, though null is allowed.
 */
@Composable
fun ProfileFamilyDialogScreen(
    navController: NavController,
    model: ProfileViewModel = viewModel(
        viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
    ),
    preselect: Int?,
) {
    val style = SloTextStyle.BODY1
    // This holds the selected index into list. The -1 start value matches no row, so every radio
    // button shows as unselected until a row is tapped or preselect applies.
    val (cached, setCached) = remember { mutableStateOf(-1) }
    val list: List<String> = stringArrayResource(id = R.array.profile_family).toList()
    // Back press, save and deselect all share this lambda so that they leave the dialog the same
    // way.
    val back = { navigateUp(navController) }
    val logger = AnalyticsProvider.analytics.current

    // Leaving by back press never calls setFamily, so any change made in the dialog is dropped.
    BackPressHandler { back() }

    // Apply the initial selection passed in by the caller, if any.
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so it runs once when the dialog enters composition. A null
        // or negative preselect leaves cached at -1. For example, a preselect of 2 marks the third
        // row.
        if (preselect != null && preselect > -1) {
            setCached(preselect)
        }
    }

    Column(
        modifier = Modifier
            .dialogSurface(SloTheme.shapes.dialog)
            .let { SloTheme.dialogModifier(it) },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SloText(
            Modifier.padding(SloTheme.dimensions.paddingLarge),
            stringResource(R.string.text_subheader_profile_family),
            SloTheme.colors.textPrimary,
            SloTextStyle.H4
        )

        Column(
            modifier = Modifier.wrapContentHeight()
        ) {
            // The position in the resource array is the value that gets stored. Both the whole row
            // and its radio button set it, so tapping the label also selects that entry.
            list.forEachIndexed { index, value ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(selected = index == cached, onClick = { setCached(index) }),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(Modifier.width(SloTheme.dimensions.paddingXSmall))
                    RadioButton(
                        selected = index == cached,
                        onClick = { setCached(index) },
                        colors = RadioButtonDefaults.colors(
                            selectedColor = SloTheme.colors.primary,
                            unselectedColor = SloTheme.colors.textPrimary
                        )
                    )
                    SloText(
                        text = value,
                        style = style
                    )
                }
            }
        }

        Divider(
            modifier = Modifier
                .padding(top = SloTheme.dimensions.paddingLarge)
                .padding(horizontal = SloTheme.dimensions.paddingMedium)
                .fillMaxWidth(),
            color = SloTheme.dividerColor(0.5f)
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SloClickableText(
                Modifier.padding(SloTheme.dimensions.paddingLarge),
                SloTheme.colors.primary,
                stringResource(R.string.text_header_profile_dialog_save),
                style,
                TextAlign.Center,
                onClick = {
                    val p = Bundle()
                    p.putString("family", list.getOrNull(cached))
                    logger.logEvent("event_profile_edit_family_saved", p)
                    model.setFamily(cached)
                    back()
                }
            )
            SloClickableText(
                Modifier.padding(SloTheme.dimensions.paddingLarge),
                SloTheme.colors.textPrimary,
                stringResource(R.string.text_header_profile_dialog_deselect),
                style,
                TextAlign.Center,
                onClick = {
                    model.setFamily(-1)
                    back()
                }
            )
        }
    }
}
