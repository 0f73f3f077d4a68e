package app.profile.overview

import analytics.AnalyticsLogger
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavController
import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.modules.profile.viewmodels.ProfileAvatarSelectionViewModel
import kotlinx.coroutines.coroutineScope

// The avatar selection screen reaches its parts under these names.

@Composable
fun AvatarSelectionTitle() = AvatarSelectionSingletons.AvatarSelectionTitleContent()

@Composable
fun ProfileAvatarSelectionContent(upBackPress: () -> Unit) = ProfileAvatarSelectionTopBar(upBackPress)()

/** The avatar grid's items for the loaded list. */
fun LazyGridScope.avatarGridContent(
    avatars: List<Avatar>,
    purchaseDoneProductList: State<List<String>>,
    selectedIndex: MutableState<Int>
) = AvatarList(mutableStateOf(avatars), selectedIndex, purchaseDoneProductList).invoke(this)

/** Runs the back-press effect for the loaded list: saves a free or owned choice, then goes back. */
suspend fun AvatarSelectionEffect(
    analytics: AnalyticsLogger,
    viewModel: ProfileAvatarSelectionViewModel,
    navigator: NavController,
    avatars: List<Avatar>,
    selectedIndexState: MutableState<Int>,
    purchasedProductIdsState: State<List<String>>,
) = coroutineScope {
    AvatarSelectionEffect(analytics, viewModel, navigator, mutableStateOf(avatars), selectedIndexState, purchasedProductIdsState)(this)
}
