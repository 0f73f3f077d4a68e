/*
 * Shows an edit form for a profile's job title and company. The two passed-in values are copied
 * once into local text state. Edits are capped at 100 characters. On save, only the fields that
 * differ from the passed-in values are sent to ProfileViewModel, and then the screen navigates up.
 * Going back with the back button sends nothing to the model, so any edits are dropped.
 */
package jp.nornevik.slo.modules.profile.tabs.edit.screens.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import analytics.AnalyticsProvider
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.SloClickableText
import app.ui.components.SloText
import app.ui.components.SloTextField
import app.profile.dialogs.ProfileJobDialogSingletons
import app.ui.nav.BackPressHandler
import app.ui.nav.navigateUp
import jp.nornevik.slo.R
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel

/**
 * jobTitle and jobCompany are the values before editing. They are used twice: to fill the fields
 * and to decide on save which setters to call.
 */
@Composable
fun ProfileJobDialogScreen(
  navController: NavController,
  model: ProfileViewModel = viewModel(),
  jobTitle: String?,
  jobCompany: String?) {
  val analytics = AnalyticsProvider.analytics.current
  // Both fields start empty and are filled by the effect below. remember keeps typed text across
  // recompositions.
  val jobTitleValue = remember { mutableStateOf("") }
  val jobCompanyValue = remember { mutableStateOf("") }
  // Seed the fields with the current profile values.
  LaunchedEffect(Unit) {
    // The Unit key runs this only once while the screen stays in composition, so later
    // recompositions do not overwrite what the user has typed. A null value becomes an empty
    // string.
    jobTitleValue.value = jobTitle ?: ""
    jobCompanyValue.value = jobCompany ?: ""
  }
  // Leaving this way skips the model calls in the save handler, so unsaved edits are lost.
  BackPressHandler {
    navigateUp(navController)
  }
  Column(
    modifier = Modifier
      .background(SloTheme.colors.background)
      .fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Column(
      modifier = Modifier
        .padding(vertical = SloTheme.dimensions.spacerMedium),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      SloText(
        modifier = Modifier
          .padding(SloTheme.dimensions.spacerMedium),
        text = stringResource(id = R.string.text_header_profile_job_title),
        style = SloTextStyle.H4,
        maxLines = 3
      )
      SloTextField(
        modifier = Modifier
          .padding(horizontal = SloTheme.dimensions.spacerMedium),
        value = jobTitleValue.value,
        style = SloTextStyle.H4,
        onValueChange = {
          if (it.count() <= 100) {
            // A new value longer than 100 characters is rejected as a whole, so the field keeps
            // its previous text. For example, a 101st typed character or an oversized paste is
            // ignored rather than cut short.
            jobTitleValue.value = it
          }
        },
        singleLine = true,
        maxLines = 1,
        label = ProfileJobDialogSingletons.jobTitleComposable,
        colors = TextFieldDefaults.outlinedTextFieldColors(
          backgroundColor = SloTheme.colors.surface,
          focusedBorderColor = SloTheme.colors.border,
          unfocusedBorderColor = SloTheme.colors.border,
          disabledBorderColor = SloTheme.colors.border,
          cursorColor = SloTheme.colors.accent,
          textColor = SloTheme.colors.textPrimary
        )
      )
      SloText(
        modifier = Modifier
          .fillMaxWidth()
          .padding(SloTheme.dimensions.spacerMedium),
        text = stringResource(id = R.string.text_header_profile_job_company),
        style = SloTextStyle.H4,
        maxLines = 3
      )
      SloTextField(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = SloTheme.dimensions.spacerMedium),
        value = jobCompanyValue.value,
        style = SloTextStyle.H4,
        onValueChange = {
          if (it.count() <= 100) {
            // This field has the same 100-character rule as the job title field.
            jobCompanyValue.value = it
          }
        },
        singleLine = true,
        maxLines = 1,
        label = ProfileJobDialogSingletons.jobCompanyComposable,
        colors = TextFieldDefaults.outlinedTextFieldColors(
          backgroundColor = SloTheme.colors.surface,
          focusedBorderColor = SloTheme.colors.border,
          unfocusedBorderColor = SloTheme.colors.border,
          disabledBorderColor = SloTheme.colors.border,
          cursorColor = SloTheme.colors.accent,
          textColor = SloTheme.colors.textPrimary
        )
      )
      // The analytics event is logged on every save click, even when neither field changed.
      SloClickableText(
        modifier = Modifier
          .fillMaxWidth()
          .padding(SloTheme.dimensions.spacerMedium),
        color = SloTheme.colors.primary,
        text = stringResource(id = R.string.text_header_profile_dialog_save),
        style = SloTextStyle.BODY1,
        onClick = {
          analytics.logEvent("event_profile_edit_job_saved")

          if (jobTitle != jobTitleValue.value) {
            // The check compares against the original parameter, not the seeded text. So if
            // jobTitle was null and the field is left empty, null != "" is true and
            // setJobTitle("") is still called.
            model.setJobTitle(jobTitleValue.value)
          }

          if (jobCompany != jobCompanyValue.value) {
            // The same null-versus-empty case applies here: a null company with an untouched field
            // calls setCompany("").
            model.setCompany(jobCompanyValue.value)
          }

          navigateUp(navController)
        },
        maxLines = 3
      )
    }
  }
}
