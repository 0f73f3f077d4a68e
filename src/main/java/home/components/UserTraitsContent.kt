/*
 * Emits one SloChip per personality trait of the user; an empty list emits nothing.
 */
package home.components

import androidx.compose.runtime.Composable
import app.ui.components.SloChip
import jp.nornevik.slo.common.models.User

class UserTraitsContent(
    private val user: User
) {

    @Composable
    operator fun invoke() {
        user.personalityTraits.forEach {
            SloChip(
                text = it
            )
        }
    }
}
