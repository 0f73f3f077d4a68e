/*
 * Backs the secret-access settings: the revoke dialog's write, a live list of the requests the
 * user sent and received, and the list screen's call into its rows. The list runs two Firestore
 * queries and resolves each side's other users through the collect lambdas. It then joins both
 * lists and loads an avatar for every pair.
 */
package profile.secretaccess

import analytics.AnalyticsLogger
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.chat.BlocklistRepository
import app.model.SecretAccessRequest
import app.privacy.model.UserPair
import app.privacy.sync.ReceiverCollectLambda
import app.privacy.sync.SenderCollectLambda
import app.profile.settings.ProfileSettingsViewModel
import app.secretaccess.SecretAccessItem
import app.userstate.UserWithAvatar
import app.cache.AvatarRepository
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.snapshots
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.profile.viewmodels.ProfileViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/** The revoke dialog's save: merges revoked (and the other flags false) into secretAccessRequests/{id}. */
fun ProfileViewModel.saveSecretAccessRevokedStatus(id: String) {
    // The cast is needed to reach secretAccessRequestCollection; any other repository type throws
    // ClassCastException.
    val repository = settingsDelegateImpl.saveSecretAccessRevokedStatusUseCase.privacyToolsRepository as BlocklistRepository
    // The write runs in viewModelScope, so the call returns at once and clearing the view model
    // cancels it.
    viewModelScope.launch {
        // Merge keeps the document's other fields; setting all three flags means a request that
        // was approved ends up only revoked.
        repository.secretAccessRequestCollection.document(id)
            .set(mapOf("approved" to false, "rejected" to false, "revoked" to true), SetOptions.merge())
    }
}

/**
 * The signed-in user's secret-access requests, sent and received, each with the other user and
 * that user's avatar: secretAccessRequests where sender = uid (paired with their receivers) and
 * where receiver = uid (paired with their senders).
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun ProfileSettingsViewModel.getSecretAccessRequests(): Flow<List<SecretAccessItem>> {
    val params = getSecretAccessRequestsUseCase
    val collection = params.privacyToolsRepository.secretAccessRequestCollection
    // Each query listens for snapshots and maps them to SecretAccessRequest objects, so any change
    // to a matching document emits the whole list again.
    fun query(field: String) = collection.whereEqualTo(field, params.uid).snapshots()
        .map { it.toObjects(SecretAccessRequest::class.java) }
    // transformLatest cancels the previous user lookup when a new snapshot arrives; an empty
    // snapshot emits an empty list without invoking the lambda.
    val sent = query("sender").transformLatest<List<SecretAccessRequest>, List<UserPair>> {
        if (it.isEmpty()) emit(emptyList()) else ReceiverCollectLambda(params)(this, it)
    }
    val received = query("receiver").transformLatest<List<SecretAccessRequest>, List<UserPair>> {
        if (it.isEmpty()) emit(emptyList()) else SenderCollectLambda(params)(this, it)
    }
    // combine waits for a first list from both sides, then emits sent before received; for
    // example, 2 sent and 1 received give 3 pairs in that order.
    return combine(sent, received) { a, b -> a + b }.transformLatest { pairs ->
        if (pairs.isEmpty()) emit(emptyList())
        else emitAllAvatars(getAvatarsUseCase, pairs)
    }
}

/**
 * zip matches avatars to pairs by position, so the result is only as long as the shorter of the
 * two lists.
 */
private suspend fun kotlinx.coroutines.flow.FlowCollector<List<SecretAccessItem>>.emitAllAvatars(avatars: AvatarRepository, pairs: List<UserPair>) {
    // Avatars are requested by each pair's avatar index, and every emission of that flow rebuilds
    // the whole item list.
    avatars.loadAvatarsByIndex(pairs.map { it.user.avatar }).collect { avatars ->
        emit(pairs.zip(avatars) { pair, avatar -> SecretAccessItem(UserWithAvatar(pair.user, avatar), pair.request) })
    }
}

/** The screen's call, under its argument names: adds the rows to the list. */
fun LazyListScope.SecretAccessListContent(
    requests: List<SecretAccessItem>,
    currentUser: User?,
    navController: NavController,
    analytics: AnalyticsLogger,
    viewModel: ProfileViewModel,
): Unit = SecretAccessListContent(
    itemsState = mutableStateOf(requests), userState = mutableStateOf(currentUser ?: User()),
    navigator = navController, repository = analytics, viewModel = viewModel
).invoke(this)
