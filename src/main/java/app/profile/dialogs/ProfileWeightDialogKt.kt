/*
 * Shows a dialog where the user edits their weight as at most four digits, pre-filled from
 * initialWeight. On save it logs an analytics event and passes the parsed number to the profile
 * view model. The entry lives in one remembered string that the text field, the pre-fill effect
 * and the save action all share. Both system back and the save button leave through the same
 * navigate-up action.
 */
package app.profile.dialogs

import analytics.AnalyticsProvider
import android.os.Bundle
import android.text.TextUtils
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.SloText
import app.ui.components.SloTextButton
import app.ui.components.SloTextField
import app.ui.components.InputField
import app.ui.components.dividerColor
import app.ui.nav.BackPressHandler
import app.ui.nav.navigateUp
import jp.nornevik.slo.R
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import app.ui.components.dialogSurface

/**
 * A null or negative initialWeight opens the dialog with an empty field.
 */
@Composable
fun ProfileWeightDialogScreen(
    navController: NavController,
    model: ProfileViewModel = viewModel(),
    initialWeight: Int?
) {
    // Property to hold and show user weight entry
    val weight  = remember { mutableStateOf("") }
    // Read during composition so the save action below can log through it later.
    val analytics = AnalyticsProvider.analytics.current

    //One time effect (on initial composition) to fill in the initial weight
    LaunchedEffect(key1 = Unit, block = {
        if (initialWeight != null && initialWeight > -1)
            weight.value = initialWeight.toString()
    })

    // Shared by the back handler and the save action, so both ways of closing the dialog navigate
    // up the same way.
    val onBack = {
        navigateUp(navController)
    }

    BackPressHandler(onBackPressed = onBack)

    // The outer column holds the whole dialog on the themed surface, clipped to the large shape,
    // with its content centred.
    Column(
        modifier = SloTheme.dialogSurface(Modifier.clip(SloTheme.shapes.large)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        SloText(modifier = Modifier.padding(SloTheme.dimensions.paddingMedium), text = stringResource(R.string.text_subheader_profile_edit_weight), style = SloTextStyle.H4, color = SloTheme.colors.textPrimary)

        Column(modifier = Modifier.wrapContentHeight()) {
            // An edit is kept only if the new text has at most four characters and all are digits.
            // Otherwise the field keeps its previous text. For example, typing a fifth digit after
            // "1234", or a letter after "7", changes nothing.
            SloTextField(
                modifier = Modifier.padding(horizontal = SloTheme.dimensions.paddingMedium),
                style = SloTextStyle.H3,
                fieldType = InputField.Code,
                singleLine = true,
                maxLines = 1,
                value = weight.value,
                colors = TextFieldDefaults.textFieldColors(
                    disabledTextColor = SloTheme.colors.disabled,
                    cursorColor = SloTheme.colors.accent,
                    focusedIndicatorColor = SloTheme.colors.accent,
                    errorCursorColor = SloTheme.colors.accent,
                    backgroundColor = SloTheme.colors.surface,
                    textColor = SloTheme.colors.textPrimary
                ),
                onValueChange = {
                    if (it.length <= 4 && TextUtils.isDigitsOnly(it))
                        weight.value = it
                },
                label = {
                    Spacer(modifier = Modifier.weight(1f, false))
                    SloText(
                        text = stringResource(R.string.text_profile_edit_weight_us),
                        color = SloTheme.colors.textPrimary,
                        style = SloTextStyle.H4
                    )
                }
            )

            // A half-strength divider separates the entry from the save button.
            Divider(
                modifier = Modifier
                    .padding(top = SloTheme.dimensions.paddingMedium)
                    .padding(horizontal = SloTheme.dimensions.paddingLarge)
                    .fillMaxWidth(),
                color = SloTheme.dividerColor(0.5f)
            )

            // Compares the text with initialWeight.toString(), so a null initial value becomes
            // "null" and any non-empty entry counts as a change. With initialWeight 70, "70" saves
            // nothing, while "070" is saved as 70. An empty field never saves. Every path still
            // closes the dialog.
            val onSave = {
                if (initialWeight.toString() != weight.value && weight.value.isNotEmpty()) {
                    //Log save event
                    val bundle = Bundle()
                    // The raw typed text is logged, not the parsed number.
                    bundle.putString("weight", weight.value)
                    analytics.logEvent("event_profile_edit_weight_saved", bundle)

                    // Invalid input is stored as -1
                    model.setWeight(weight.value.toIntOrNull() ?: -1)
                }
                onBack()
            }

            // The button runs onSave.
            SloTextButton(
                modifier = Modifier.fillMaxWidth().padding(SloTheme.dimensions.paddingMedium),
                text = stringResource(R.string.text_header_profile_dialog_save),
                style = SloTextStyle.BODY1,
                color = SloTheme.colors.primary,
                textAlign = TextAlign.Center,
                onClick = onSave
            )
        }
    }
}
