/*
 * Renders a tab label as body text capped at two lines; the column scope passed in is not used.
 */
package post.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ui.components.SloText
import app.slo.SloTextStyle

internal class PostTabContentLambda(private val label: String) : @Composable (ColumnScope) -> Unit {
	@Composable
	override fun invoke(scope: ColumnScope) {
		SloText(
			text = label,
			style = SloTextStyle.BODY1,
			maxLines = 2,
		)
	}
}
