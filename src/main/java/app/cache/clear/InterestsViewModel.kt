/*
 * Keeps interest groups in a Compose-observable list and turns an item name into an emoji-prefixed
 * label. A lookup that finds the list empty starts an asynchronous repository load on the io
 * dispatcher. InterestsCollector then copies the loaded groups into the list, where later lookups
 * find them.
 */
package app.cache.clear

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.InterestRepository
import app.core.AppDispatchers
import dagger.hilt.android.lifecycle.HiltViewModel
import jp.nornevik.slo.common.models.Interest
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class InterestsViewModel @Inject constructor(
    internal val getInterestListUseCase: InterestRepository
) : ViewModel() {

    val interests = SnapshotStateList<Interest>()

    fun getLabelWithEmoji(name: String): String? {
        // Interests are loaded lazily on the first lookup
        if (interests.isEmpty()) {
            viewModelScope.launch(AppDispatchers.io) {
                getInterestListUseCase.load().collect(InterestsCollector(this@InterestsViewModel))
            }
        }

        // Groups are scanned in order, and the first item with this exact name and a non-empty
        // emoji wins. For example, emoji "🎸" with name "Guitar" returns "🎸 Guitar", while a match
        // whose emoji is null or "" is skipped.
        interests.forEach { group ->
            val emoji = group.items.find { name == it.name }?.emoji
            if (!emoji.isNullOrEmpty()) return "$emoji $name"
        }

        return null
    }

}
