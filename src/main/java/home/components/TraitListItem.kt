/*
 * Lays out a fixed list of trait strings in a full-width row that wraps onto new lines. The list
 * is captured at construction and passed to StringListItems on every composition.
 */
package home.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowMainAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import app.slo.LocalSloDimensions

class TraitListItem(
    private val traits: List<String>
) {

    @Composable
    operator fun invoke(
        item: LazyItemScope
    ) {
        val dimensions = LocalSloDimensions.current
        // The two padding calls stack, giving paddingMedium on the left and right, paddingSmall on
        // top and none at the bottom. Items start-aligned on both axes, spaced spacerSmall apart.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensions.paddingMedium)
                .padding(top = dimensions.paddingSmall),
            mainAxisAlignment = FlowMainAxisAlignment.Start,
            mainAxisSpacing = dimensions.spacerSmall,
            crossAxisAlignment = FlowCrossAxisAlignment.Start,
            content = {
                StringListItems(
                    items = traits
                )
            }
        )
    }
}
