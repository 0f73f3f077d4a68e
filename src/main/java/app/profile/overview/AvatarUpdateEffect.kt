/*
 * Rebuilds the avatar image request for the selected page and stores it in avatarState. It uses
 * the shared page index and the view model's badge count and progress values. On API 31 and above
 * it leaves the state unchanged.
 */
package app.profile.overview

import android.content.Context
import android.os.Build
import androidx.compose.runtime.MutableState
import coil.request.ImageRequest
import app.util.ComposeUtils
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.profile.viewmodels.ProfileOverviewViewModel

suspend fun AvatarUpdateEffect(
    context: Context,
    user: User,
    viewModel: ProfileOverviewViewModel,
    pageIndexState: MutableState<Int>,
    avatarState: MutableState<ImageRequest>
) {
    // Below API 31 the avatar image request is built here
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        // With badge count 2, pages 0 and 1 get opacity 0, page 2 gets the weight of the progress
        // value, and page 3 onward gets the weight of 0f. A null or too-short image list gives a
        // null url.
        avatarState.value = buildImageRequest(
            context = context,
            url = user.profileImages?.getOrNull(readPageIndex(pageIndexState)),
            opacity = if (viewModel.badgeCountView.value >= readPageIndex(pageIndexState) + 1) 0 else ComposeUtils.getProfileLevelWeight(
                if (readPageIndex(pageIndexState) == viewModel.badgeCountView.value)
                    viewModel.progressStateView.value
                else
                    0.0f
            )
        )
    }
}
