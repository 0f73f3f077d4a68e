/*
 * Draws one full-width, centered chip per category tag of a post, followed by an optional
 * weekly-event chip. Tag values are indexes into categoryNames, so names are looked up by
 * position. Nothing is drawn when the post has no tags and is not a weekly event.
 */
package app.profile.posts

import app.ui.components.SloChip
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.comment.Post
import app.slo.SloTheme
import app.slo.WeeklyEventGradient
import jp.nornevik.slo.R

/**
 * Post に付与されたカテゴリタグを Chip として表示する。
 */
@Composable
fun ColumnScope.CategoryTagsContent(post: Post, categoryNames: List<String>) {
    // A tag index outside categoryNames (such as 5 with three names) draws a chip with empty text
    // instead of throwing. A repeated index draws a repeated chip.
    post.categoryTags.forEach { tagIndex ->
        SloChip(
            text = categoryNames.getOrElse(tagIndex) { "" },
            containerColor = SloTheme.colors.secondary,
            textColor = SloTheme.colors.onPrimary,
            showBorder = true,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
        )
    }

    // The weekly-event chip always comes after the category chips. It uses a gradient brush and
    // leaves text color and border to SloChip's defaults.
    if (post.weeklyEvent) {
        SloChip(
            text = stringResource(id = R.string.category_tag_weekly_event),
            containerColor = SloTheme.colors.secondary,
            brush = WeeklyEventGradient,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
        )
    }
}
