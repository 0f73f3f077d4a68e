/*
 * Switches a modal bottom sheet between shown and hidden for one post, keeping the selected-post
 * and open-flag states in step with the sheet. It must be called from a coroutine because hide and
 * show suspend while the sheet animates.
 */
package post.screens

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import e0.i4
import app.comment.Post

@OptIn(ExperimentalMaterialApi::class)
internal class PostPagerSelectionToggle(
    private val sheetState: ModalBottomSheetState,
    private val post: Post,
    private val selectedPost: MutableState<Post?>,
    private val isSheetOpen: MutableState<Boolean>
) {
    // Hides the sheet when it is shown, otherwise opens it for the given post.
    suspend fun run() {
        if (sheetState.isVisible) {
            selectedPost.value = i4.q()
            // Both states are set before the suspending hide, so they have already changed even if
            // the animation is cancelled partway.
            isSheetOpen.value = false
            sheetState.hide()
        } else {
            // The post is stored before show suspends, so sheet content that reads selectedPost
            // can find it while the sheet is opening.
            selectedPost.value = post
            isSheetOpen.value = true
            sheetState.show()
        }
    }
}
