package app.chat.details

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import app.media.getImageRequest
import coil.request.ImageRequest

/*
 * The readers and the request builder that the chat's streak photo row (ProfileImageItem, ProfileCardContent,
 * ProgressUpdater, ImageClickAction) calls by these names.
 */

/** The number of photos the room's streaks have unlocked (the page the row has reached). */
internal fun getPageIndex(pageState: State<Int>): Int = pageState.value

/** How far the streaks are towards the next photo, 0 to 1. */
internal fun getProgress(progressState: State<Float>): Float = progressState.value

/** The photo's request; below API 31 the blur level [radius] (dp) goes into the request, as getImageRequest does it. */
internal fun buildImageRequest(context: Context, imageUrl: String, radius: Float): ImageRequest =
    getImageRequest(context, imageUrl, radius.dp)
