/*
 * Draws one chip per item of an interest group, colored by whether the item's name is in the edit
 * delegate's selected list, and gives each chip a ToggleInterestAction that changes that same
 * list.
 */
package app.profile.edit

import androidx.compose.runtime.Composable
import app.slo.SloTheme
import app.ui.components.SloChip
import jp.nornevik.slo.common.models.Interest
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel

@Composable
fun InterestItemsContent(
    interest: Interest,
    model: ProfileViewModel,
) {
    interest.items.forEach { item ->
        val name = "${item.emoji} ${item.name}"
        val color = if (model.editProfileDelegateImpl.selectedInterests.contains(item.name)) {
            SloTheme.colors.selected
        } else {
            SloTheme.colors.unselected
        }
        SloChip(
            text = name,
            containerColor = color,
            selected = true,
            onClick = ToggleInterestAction(model, item),
        )
    }
}
