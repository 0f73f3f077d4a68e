package post.screens

import androidx.compose.runtime.MutableState
import e0.i4
import app.comment.b_2
import androidx.compose.material.ModalBottomSheetState

/** Waits for the suspending call on [pagerState], then stores a new value in [pageState]. */
suspend fun PostPagerInitializer(pagerState: ModalBottomSheetState, pageState: MutableState<b_2>) {
        pagerState.hide()
        // Reached only after pagerState.hide() returns. If hide() throws, pageState is left unchanged.
        pageState.value = i4.q()
}
