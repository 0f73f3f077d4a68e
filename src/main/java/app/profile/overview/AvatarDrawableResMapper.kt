/*
 * Looks up the drawable resource of the avatar at a given index in the current avatar list; an
 * out-of-range index throws.
 */
package app.profile.overview

import androidx.compose.runtime.State
import jp.nornevik.slo.common.models.Avatar

internal class AvatarDrawableResMapper(
    private val avatars: State<List<Avatar>>
) : Function1<Int, Int> {
    override fun invoke(index: Int): Int {
        return avatars.value[index].drawableRes
    }
}
