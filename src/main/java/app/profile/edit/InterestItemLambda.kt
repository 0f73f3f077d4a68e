/*
 * Draws one interest category as a lazy-list row: a padded SUBTITLE1 heading with the category
 * name, then the category's chips laid out by InterestItemsContent inside a FlowRow.
 * InterestListContent creates it with the interest list and passes the row index supplied by the
 * lazy list.
 */
package app.profile.edit

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.slo.SloTextStyle
import app.slo.SloTheme
import app.ui.components.SloText
import com.google.accompanist.flowlayout.FlowRow
import jp.nornevik.slo.common.models.Interest
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel

class InterestItemLambda(private val interests: List<Interest>, private val viewModel: ProfileViewModel) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie in 0 until interests.size, or the lookup throws. InterestListContent
        // declares exactly interests.size items, so for example index 2 maps to the third
        // category.
        val interest = interests[index]

        // Reuses the same medium padding as the chip row below, keeping heading and chips aligned.
        SloText(modifier = Modifier.padding(SloTheme.dimensions.paddingMedium), text = interest.categoryName, style = SloTextStyle.SUBTITLE1)

        // Chips of this category, wrapped over several rows
        FlowRow(modifier = Modifier.padding(SloTheme.dimensions.paddingMedium), mainAxisSpacing = SloTheme.dimensions.spacerSmall, content = { InterestItemsContent(interest, viewModel) })
    }
}
