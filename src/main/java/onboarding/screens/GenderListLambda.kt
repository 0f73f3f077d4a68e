/*
 * Draws one selectable row for each option, with a spacer, a themed radio button and the option's
 * value as label. A row counts as selected when its value equals selectedValue. So a null
 * selectedValue marks no row, and duplicate values mark several rows. A tap on either the row or
 * its radio button first passes the whole option to the view model's selectGender, then gives the
 * value string to onSelect. An empty list draws nothing.
 */
package onboarding.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.components.SloText
import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel
import model.Option
import app.slo.SloTextStyle
import app.slo.SloTheme

/**
 * The caller owns the selection state: this composable does not remember a choice, so
 * selectedValue must be updated from onSelect for the radio to move.
 */
@Composable
fun GenderListLambda(
    genders: List<Option>,
    selectedValue: String?,
    viewModel: OnboardingViewModel,
    onSelect: (String) -> Unit
) {
    // Rows are emitted straight into the caller's layout with no wrapping column, so the parent
    // decides how they stack.
    genders.forEach { gender ->
        Row(
            modifier = Modifier
                .selectable(
                    selected = gender.value == selectedValue,
                    onClick = {
                        viewModel.selectGender(option = gender)
                        onSelect(gender.value)
                    }
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(SloTheme.dimensions.paddingXSmall))
            // The radio repeats the row's onClick, so a tap on the button and a tap on the row
            // give the same result: view model first, then callback.
            RadioButton(
                selected = (gender.value == selectedValue),
                colors = RadioButtonDefaults.colors(
                    selectedColor = SloTheme.colors.primary,
                    unselectedColor = SloTheme.colors.border
                ),
                onClick = {
                    viewModel.selectGender(option = gender)
                    onSelect(gender.value)
                }
            )
            // The raw option value is shown as the label, the same string that is compared and
            // passed to onSelect.
            SloText(text = gender.value, style = SloTextStyle.BODY1)
        }
    }
}
