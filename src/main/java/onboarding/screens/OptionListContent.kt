/*
 * Draws one radio-button row per option, marking a row selected when its value equals
 * selectedValue. Tapping the row or its radio button writes the option's value into the view
 * model's profileText and then passes it to onSelect. The selection mark is computed from
 * selectedValue, not read back from profileText, so it changes only when the caller supplies a new
 * selectedValue.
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
import app.model.Option
import app.ui.components.SloText
import app.slo.SloTextStyle
import app.slo.SloTheme
import jp.nornevik.slo.modules.onboarding.viewmodels.OnboardingViewModel

@Composable
        public fun OptionListContent(
            options: List<Option>, 
            selectedValue: String?, 
viewModel: OnboardingViewModel, 
onSelect: (String) -> Unit, 
        ) {
        // An empty list draws nothing. A null selectedValue leaves every row unselected. Duplicate
        // values show every matching row as selected.
        options.forEach { option ->
            Row(
    Modifier.selectable(
        selected = option.value == selectedValue,
        onClick = {
                        viewModel.profileText.value = option.value
                        onSelect(option.value)
                    }
    ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
                // The small spacer inserts a gap before the radio button, since the row is
                // arranged from its start edge.
                Spacer(Modifier.width(SloTheme.dimensions.spacerSmall))

                // The button repeats the row's selection test and click actions, so tapping either
                // one has the same effect.
                RadioButton(
    option.value == selectedValue,
        { 
                        // The view model is written first, so profileText already holds the value
                        // when onSelect runs.
                        viewModel.profileText.value = option.value
                        onSelect(option.value)
                    },
        colors = RadioButtonDefaults.colors(
            selectedColor = SloTheme.colors.accent,
            unselectedColor = SloTheme.colors.onPrimary
        )
    )
                
                SloText(
        text = option.value,
        style = SloTextStyle.BODY1
    )
            }
        }
    }
