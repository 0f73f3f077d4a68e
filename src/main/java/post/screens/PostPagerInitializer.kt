package post.screens

import androidx.compose.runtime.MutableState
import e0.i4
import e0.r2_2
import app.comment.b_2

/** Waits for the suspending call on [pagerState], then stores a new value in [pageState]. */
suspend fun PostPagerInitializer(pagerState: r2_2, pageState: MutableState<b_2>) {
        pagerState.n()
        // Reached only after pagerState.n() returns. If n() throws, pageState is left unchanged.
        pageState.value = i4.q()
}
