package app.chat.details

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.util.ComposeUtils
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope

/**
 * The LaunchedEffect body that rebuilds the photo's request when page or progress changes. Same
 * rule as the card: before the page reaches this index the blur follows the live progress (current
 * page) or 0.0f (later pages); once the page has passed it, 0 is used.
 */
class ProgressUpdater(
    private val context: Context,
    private val imageUrl: String,
    private val index: Int,
    private val pageState: State<Int>,
    private val progressState: State<Float>,
    private val resultState: MutableState<ImageRequest>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val page = getPageIndex(pageState)
        resultState.value = buildImageRequest(context, imageUrl, if (page >= index + 1) 0f else ComposeUtils.getChatLevelWeight(
            if (index == getPageIndex(pageState)) getProgress(progressState) else 0.0f
        ))
    }
}

/* compiled form (decompiled), replaced by the plain code above:
import android.content.Context
import app.media.buildImageRequest
import bk.d0_2
import app.util.x9_2
import j0.b1_2
import j0.u2_2
import kotlin.coroutines.Continuation
import x5.g_2

class ProgressUpdater(
    private val context: Context,
    private val imageUrl: String,
    private val index: Int,
    private val pageState: u2_2<Int>,
    private val progressState: u2_2<Float>,
    private val resultState: b1_2<g_2>,
) : (d0_2, Continuation<Unit>) -> Any? {
    /**
     * Same rule as the card. Before the page reaches this index, x9_2.e gets the live progress
     * (current page) or 0.0f (later pages); once the page has passed it, 0 is used. Example: page
     * 2, index 1 gives 0.
     */
    override fun invoke(scope: d0_2, continuation: Continuation<Unit>): Any? {
        val page = getPageIndex(pageState)
        resultState.value = buildImageRequest(context, imageUrl, if (page >= index + 1) 0 else x9_2.e(
            if (index == getPageIndex(pageState)) getProgress(progressState) else 0.0f
        ))
        return Unit
    }
}
*/
