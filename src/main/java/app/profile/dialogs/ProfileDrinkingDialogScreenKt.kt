/*
 * Shows a dialog for picking one drinking-status option from a string-array resource, keeping the
 * chosen index in local Compose state. Save logs an analytics event with the chosen label, passes
 * the index to the profile view model and navigates back. Deselect stores -1 instead and sends no
 * analytics event, while a back press only navigates up and stores nothing. The selection starts
 * at -1, meaning none, and is replaced once by initialIndex when that is zero or greater.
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
import app.ui.nav.BackPressHandler
import app.ui.nav.navigateUp
import app.ui.components.SloText
import app.ui.components.SloClickableText
import app.slo.SloTextStyle
import app.slo.SloTheme
import analytics.AnalyticsProvider

@Composable
fun ProfileDrinkingDialogScreen(
  navController: NavController,
  model: ProfileViewModel = viewModel(),
  initialIndex: Int?
) {
  val drinkingOptions = stringArrayResource(id = R.array.profile_drinking).toList()
  // -1 matches no row index, so every radio button starts unselected until a row is tapped or
  // initialIndex is applied.
  val (selectedIndex, setSelectedIndex) = remember { mutableStateOf(-1) }

  val analytics = AnalyticsProvider.analytics.current

  // Leaving by back press skips model.setDrinking, so the stored value stays as it was.
  BackPressHandler {
    navigateUp(navController = navController)
  }

  // Preselect initial if provided
  LaunchedEffect(Unit) {
    // Keyed on Unit, this runs once when the dialog enters composition, so a later change to
    // initialIndex is not picked up. A null or negative value keeps -1. An index past the end of
    // the list selects no visible row.
    if (initialIndex != null && initialIndex > -1) setSelectedIndex(initialIndex)
  }

  Column(
    modifier = Modifier.clip(SloTheme.shapes.large).background(SloTheme.colors.surface),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    SloText(
      modifier = Modifier.padding(SloTheme.dimensions.spacerMedium),
      text = stringResource(id = R.string.text_subheader_profile_drinking),
      style = SloTextStyle.H4,
      color = SloTheme.colors.onSurface
    )

    Column(modifier = Modifier.wrapContentHeight()) {
      // A row's position in the resource array is the value handed to setDrinking, so reordering
      // the array changes what each stored index means.
      drinkingOptions.forEachIndexed { idx, label ->
        Row(
          modifier = Modifier.fillMaxWidth().selectable(
            selected = idx == selectedIndex,
            onClick = { setSelectedIndex(idx) }
          ),
          verticalAlignment = Alignment.CenterVertically
        ) {
          Spacer(modifier = Modifier.width(SloTheme.dimensions.spacerSmall))
          RadioButton(
            selected = idx == selectedIndex,
            onClick = { setSelectedIndex(idx) },
            colors = RadioButtonDefaults.colors(
              selectedColor = SloTheme.colors.primary,
              unselectedColor = SloTheme.colors.onSurface
            )
          )
          SloText(
            text = label,
            style = SloTextStyle.BODY1
          )
        }
      }
    }

    Divider(
      modifier = Modifier
        .padding(top = SloTheme.dimensions.spacerMedium)
        .padding(horizontal = SloTheme.dimensions.spacerLarge)
        .fillMaxWidth(),
      color = SloTheme.colors.onSurface.copy(alpha = 0.5f)
    )

    // Actions
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // For example, picking the third option sends index 2 and logs drinkingOptions[2]. With
      // nothing picked, getOrNull(-1) returns null, so the event carries a null label and
      // setDrinking receives -1, the same value Deselect stores.
      SloClickableText(
        modifier = Modifier.padding(SloTheme.dimensions.spacerMedium),
        color = SloTheme.colors.primary,
        text = stringResource(id = R.string.text_header_profile_dialog_save),
        style = SloTextStyle.BODY1,
        textAlign = TextAlign.Center,
        onClick = {
          val event_properties = Bundle()
          event_properties.putString("drinking_status", drinkingOptions.getOrNull(selectedIndex))
          analytics.logEvent("event_profile_edit_drinking_saved", event_properties)
          model.setDrinking(selectedIndex)
          navigateUp(navController = navController)
        }
      )
      // Clears the value without reading selectedIndex, so any selection made in this dialog is
      // discarded.
      SloClickableText(
        modifier = Modifier.padding(SloTheme.dimensions.spacerMedium),
        color = SloTheme.colors.onSurface,
        text = stringResource(id = R.string.text_header_profile_dialog_deselect),
        style = SloTextStyle.BODY1,
        textAlign = TextAlign.Center,
        onClick = {
          model.setDrinking(-1)
          navigateUp(navController = navController)
        }
      )
    }
  }
}
