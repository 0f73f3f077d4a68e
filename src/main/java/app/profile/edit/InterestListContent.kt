/*
 * Fills a lazy list: the interests hint item comes first, followed by one InterestItemLambda row
 * per interest category.
 */
package app.profile.edit

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import jp.nornevik.slo.common.models.Interest
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel

class InterestListContent(private val interests: SnapshotStateList<Interest>, private val viewModel: ProfileViewModel) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Added before the category items, so the hint always sits at position zero.
        scope.item(content = InterestsScreenComposables.interestsHintLambda)
        // With a null key, Compose identifies rows by position. The item count is read from the
        // snapshot list when this content runs.
        scope.items(interests.size, key = null, contentType = IndexedListMapper(NullResultLambda, interests), itemContent = InterestItemLambda(interests, viewModel))
    }
}
