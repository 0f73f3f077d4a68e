/*
 * Resolves an index to the drawable value of the avatar currently at that position.
 */
package onboarding.screens

import androidx.compose.runtime.State
import jp.nornevik.slo.common.models.Avatar

class AvatarDrawableLookup(private val avatars: State<List<Avatar>>) : (Int) -> String? {

    override fun invoke(index: Int): String? {
        return (avatars.value).get(index).drawableRes
    }
}
