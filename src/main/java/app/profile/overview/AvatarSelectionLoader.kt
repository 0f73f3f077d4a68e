/*
 * Runs two saves concurrently on the IO dispatcher, one for the chosen avatar index and one for
 * the purchase detail. Each save takes only the first value its flow emits. The loading flag is
 * set before the saves start and cleared after both finish, and only then is the current screen
 * popped on the main dispatcher.
 */
package app.profile.overview

import app.avatar.invoke
import subscription.invoke
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import jp.nornevik.slo.modules.profile.viewmodels.ProfileAvatarSelectionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import purchase.PurchaseDetail

/**
 * Saves the selected avatar and the purchase in parallel while showing the loading state,
 * then hands over to the main thread.
 */
class AvatarSelectionLoader(
    private val isLoading: MutableState<Boolean>,
    private val viewModel: ProfileAvatarSelectionViewModel,
    private val purchaseDetail: PurchaseDetail,
    private val avatarUpdater: NavController,
) {

    suspend fun load(coroutineScope: kotlinx.coroutines.CoroutineScope) {
        isLoading.value = true

        val jobs = listOf(
            coroutineScope.async(Dispatchers.IO) {
                // The index state is converted to Int before the save.
                viewModel.saveAvatarUseCase(viewModel.avatarIndexState.value.toInt()).first()
            },
            coroutineScope.async(Dispatchers.IO) {
                viewModel.saveAvatarPurchaseUseCase(purchaseDetail).first()
            }
        )

        // If either save throws, awaitAll rethrows, so the lines below are skipped and isLoading
        // stays true.
        jobs.awaitAll()

        isLoading.value = false

        // NavController calls are made on the main dispatcher, since the saves ran on IO threads.
        withContext(Dispatchers.Main) {
            avatarUpdater.popBackStack()
        }
    }
}
