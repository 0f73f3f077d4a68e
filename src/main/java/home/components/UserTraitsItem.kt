/*
 * Wraps a user's trait chips in a FlowRow, so they break onto new lines when space runs out.
 */
package home.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.google.accompanist.flowlayout.FlowRow
import jp.nornevik.slo.common.models.User
import app.slo.LocalSloDimensions

class UserTraitsItem(
    private val user: User
) {

    @Composable
    operator fun invoke(
        item: LazyItemScope,
    ) {
        val dimensions = LocalSloDimensions.current
        FlowRow(
            mainAxisSpacing = dimensions.spacerSmall,
            content = { UserTraitsContent(user = user)() }
        )
    }
}
