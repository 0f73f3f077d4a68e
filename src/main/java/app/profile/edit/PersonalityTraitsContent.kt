/*
 * Emits one chip for each personality trait of the user. Tapping any chip opens the
 * personality-traits editor through OpenPersonalityEditAction.
 */
package app.profile.edit

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import jp.nornevik.slo.common.models.User
import app.ui.components.SloChip

class PersonalityTraitsContent(
    private val user: User,
    private val navState: NavController
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // A null trait list renders nothing, and an empty list also yields no chips.
        val personalityTraits = user.personalityTraits ?: return
        for (trait in personalityTraits) {
            SloChip(
                text = trait,
                onClick = OpenPersonalityEditAction(navState, user)
            )
        }
    }

}
