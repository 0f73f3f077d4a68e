package post.screens

import jp.nornevik.slo.modules.post.viewmodels.PostViewModel

/** Puts the post state back to DEFAULT and resets the audio state. */
internal class ResetPostStateAction(private val viewModel: PostViewModel) : () -> Unit {
    override fun invoke() {
        // Same as ClearPostStateAction: postState goes to DEFAULT, then the audio state resets.
        viewModel.postState.value = PostState.DEFAULT
            viewModel.resetAudioState()
    }
}
