/*
 * Composable that draws the post's chips: one chip per category tag, then one extra weekly-event
 * chip when the post's weeklyEvent flag is set. It reads postState on each composition, so a
 * change to the post's tags or flag redraws the chips.
 */
package post.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jp.nornevik.slo.R
import app.slo.LocalSloColors
import app.slo.WeeklyEventTextColor
import app.ui.components.SloChip
import app.comment.Post
import androidx.compose.foundation.layout.wrapContentSize
import kotlin.collections.getOrNull

class PostRowCategoryTags(
	private val postState: MutableState<Post>,
	private val categoryNames: List<String>
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		postState.value.categoryTags.forEach { tag ->
			val index = tag.toInt()
			val tagModifier =
				Modifier.wrapContentSize()
			// An index outside categoryNames gives a chip with empty text instead of an error.
			val tagText = categoryNames.getOrNull(index) ?: ""
			SloChip(
				modifier = tagModifier,
				text = tagText,
				startColor = LocalSloColors.current.orangeLight1,
				endColor = LocalSloColors.current.green300,
				showDrawable = true,
			)
		}
		// Unlike the tag chips, this chip has a fixed text color and no showDrawable argument.
		if (postState.value.weeklyEvent) {
			val tagModifierTwo =
				Modifier.wrapContentSize()
			val tagTextTwo = stringResource(R.string.category_tag_weekly_event)
			SloChip(
				modifier = tagModifierTwo,
				text = tagTextTwo,
				startColor = LocalSloColors.current.orangeLight1,
				textColor = WeeklyEventTextColor
			)
		}
	}
}
