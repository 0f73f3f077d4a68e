/*
 * Wraps MicButtonDefaultState as a composable function value, passing it the stored modifier, view
 * model and recorder unchanged, for slots that take a composable lambda.
 */
package post.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.helpers.RecordingSource
import jp.nornevik.slo.modules.post.viewmodels.PostViewModel

internal class MicButtonStateLambda(
	private val modifier: Modifier,
	private val viewModel: PostViewModel,
	private val recorder: RecordingSource,
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		MicButtonDefaultState(
			modifier = modifier,
			viewModel = viewModel,
			recorder = recorder
		)
	}
}
