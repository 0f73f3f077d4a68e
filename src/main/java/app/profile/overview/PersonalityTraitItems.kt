/*
 * Renders one lazy-list item per personality trait category: a heading with the category name,
 * then a row for each trait name with a checkbox. A name counts as selected when the view model's
 * editProfileDelegateImpl.secondTextState contains it, and that same collection's size drives
 * which boxes are enabled. Toggling a box hands the name to ToggleTraitAction. Content must be
 * called inside a LazyItemScope with an index into traits.
 */
package app.profile.overview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.components.SloText
import jp.nornevik.slo.common.models.PersonalityTrait
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import app.slo.SloTextStyle
import app.slo.SloTheme

class PersonalityTraitItems(
    private val traits: List<PersonalityTrait>,
    private val viewModel: ProfileViewModel
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // index must be in 0 until traits.size, or traits[index] throws IndexOutOfBoundsException.
        // PersonalityTraitsList passes count = traits.size to keep it in range.
        val trait = traits[index]
        SloText(
            text = trait.category,
            modifier = Modifier.padding(SloTheme.dimensions.paddingMedium),
            style = SloTextStyle.H4
        )
        Column(modifier = Modifier.fillMaxSize()) {
            // Selection is matched by name only. A name that appears under two categories shows
            // the same state in both rows.
            trait.traits.forEach { traitName ->
                val isSelected = viewModel.editProfileDelegateImpl.secondTextState.contains(traitName)
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SloText(
                        text = traitName,
                        modifier = Modifier.weight(1f).padding(start = SloTheme.dimensions.paddingMedium),
                        color = if (isSelected) {
                            SloTheme.colors.textPrimary
                        } else {
                            // Unselected names keep the primary text color at half opacity, so
                            // they stay readable but muted.
                            SloTheme.colors.textPrimary.copy(alpha = 0.5f)
                        },
                        style = SloTextStyle.BODY1
                    )
                    // With 3 names selected, every box is enabled. With 4 selected, checked boxes
                    // stay enabled so they can be cleared, while unchecked boxes are disabled.
                    Checkbox(
                        checked = isSelected,
                        onCheckedChange = ToggleTraitAction(viewModel, traitName),
                        // At most four traits can be selected; further unchecked boxes are disabled
                        enabled = isSelected || viewModel.editProfileDelegateImpl.secondTextState.size < 4,
                        colors = CheckboxDefaults.colors(
                            checkedColor = SloTheme.colors.primary,
                            uncheckedColor = SloTheme.colors.onPrimary,
                            checkmarkColor = SloTheme.colors.onPrimary,
                            disabledColor = SloTheme.colors.onPrimary.copy(alpha = 0.5f)
                        )
                    )
                }
            }
        }
    }
}
