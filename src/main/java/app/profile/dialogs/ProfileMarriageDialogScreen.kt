/*
 * Shows a full-size dialog where the user picks one marriage option from a string-array resource
 * with radio buttons, then saves it or clears it. The only local state is selectedMarriage, an
 * index into that array, where -1 means nothing is chosen. It is seeded once from the marriage
 * argument and changed by taps on the rows. Both the Save and Deselect actions write an index to
 * ProfileViewModel through setMarriage and then navigate up. Save also logs an analytics event
 * with the chosen label.
 */
package app.profile.dialogs

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import analytics.AnalyticsProvider
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.SloClickableText
import app.ui.components.SloText
import app.ui.nav.BackPressHandler
import app.ui.nav.navigateUp
import app.ui.components.dialogSurface
import jp.nornevik.slo.R
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel

@Composable
fun ProfileMarriageDialogScreen(
    navController: NavController,
    model: ProfileViewModel = viewModel(),
    marriage: Int?
) {
    val saveStyle = SloTextStyle.BODY1
    // Starts at -1, which matches no row index, so every radio button is off until a seed value or
    // a tap sets it.
    var selectedMarriage by remember { mutableStateOf(-1) }
    // The value stored through setMarriage is a position in this array, so reordering the resource
    // changes which label a stored index refers to.
    val marriages = stringArrayResource(R.array.profile_marriage).toList()
    val onBackClick: () -> Unit = { navigateUp(navController) }
    val analytics = AnalyticsProvider.analytics.current

    // The system back button leaves through the same navigateUp as the actions but calls
    // setMarriage with nothing, so the model keeps its previous value.
    BackPressHandler { onBackClick() }

    // Keyed on Unit, so the seed runs once when the screen enters composition and later taps are
    // not overwritten. For example, marriage = 2 checks the third option, while null or any
    // negative value leaves the selection at -1.
    LaunchedEffect(Unit) {
        if (marriage != null && marriage > -1) {
            selectedMarriage = marriage
        }
    }

    Column(
        modifier = Modifier
            .dialogSurface(SloTheme.shapes.dialog)
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SloText(
            modifier = Modifier.padding(all = SloTheme.dimensions.paddingMedium),
            text = stringResource(R.string.text_subheader_profile_marriage),
            color = SloTheme.colors.textPrimary,
            style = SloTextStyle.H4,
        )

        Column(
            modifier = Modifier.wrapContentHeight()
        ) {
            // Inside this loop, marriage is the label string and shadows the function's Int
            // argument. The row's selectable modifier and the RadioButton both assign i, so
            // tapping either the label or the button selects that option.
            marriages.forEachIndexed { i, marriage ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(
                            selected = i == selectedMarriage,
                            onClick = { selectedMarriage = i }
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(modifier = Modifier.width(SloTheme.dimensions.spacerSmall))
                    RadioButton(
                        selected = i == selectedMarriage,
                        onClick = { selectedMarriage = i },
                        colors = RadioButtonDefaults.colors(
                            selectedColor = SloTheme.colors.accent,
                            unselectedColor = SloTheme.colors.textPrimary
                        )
                    )
                    SloText(
                        text = marriage,
                        style = saveStyle,
                    )
                }
            }
        }

        Divider(
            modifier = Modifier
                .padding(top = SloTheme.dimensions.paddingMedium)
                .padding(horizontal = SloTheme.dimensions.paddingMedium)
                .fillMaxWidth(),
            color = SloTheme.colors.textPrimary.copy(alpha = 0.5f)
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With selectedMarriage at -1, getOrNull returns null, so the event carries a null
            // label and setMarriage(-1) stores the same value as Deselect. For example, picking
            // index 1 logs marriages[1] and stores 1.
            SloClickableText(
                modifier = Modifier.padding(all = SloTheme.dimensions.paddingMedium),
                text = stringResource(R.string.text_header_profile_dialog_save),
                color = SloTheme.colors.accent,
                style = saveStyle,
                maxLines = 3,
                onClick = {
                    val bundle = Bundle()
                    bundle.putString("marriage", marriages.getOrNull(selectedMarriage))
                    analytics.logEvent(
                        "event_profile_edit_marriage_saved",
                        bundle
                    )
                    model.setMarriage(selectedMarriage)
                    onBackClick()
                }
            )
            // Stores -1 whatever row is checked and logs no analytics event, unlike Save.
            SloClickableText(
                modifier = Modifier.padding(all = SloTheme.dimensions.paddingMedium),
                text = stringResource(R.string.text_header_profile_dialog_deselect),
                color = SloTheme.colors.textPrimary,
                style = saveStyle,
                maxLines = 3,
                onClick = {
                    model.setMarriage(-1)
                    onBackClick()
                }
            )
        }
    }
}
