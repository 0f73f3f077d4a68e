package post.screens

import jp.nornevik.slo.modules.post.viewmodels.PostViewModel

/** Puts the post state back to DEFAULT and resets the audio state. */
internal class ClearPostStateAction(private val viewModel: PostViewModel) : () -> Unit {
    override fun invoke() {
        // postState becomes DEFAULT before the audio state is reset.
        viewModel.postState.value = PostState.DEFAULT
            viewModel.resetAudioState()
    }
}
