/*
 * Resets the blocklist cache by storing ClearBlocklist applied to the current value.
 */
package app.cache

import app.chat.BlocklistRepository
import app.chat.PrivacyToolsRepository
import app.profile.update.ClearBlocklist
import app.data.BlockList
import logging.Logger

class BlocklistCacheClearer(
    val privacyToolsRepository: PrivacyToolsRepository
) {

    suspend fun clearBlocklistCache() {
        // Throws ClassCastException unless the privacy-tools repository is a BlocklistRepository.
        val blocklistRepository = privacyToolsRepository as BlocklistRepository
        Logger.log("clearBlocklistCache()")
        // ClearBlocklist's result is cast to BlockList before it is stored.
        blocklistRepository.blocklistCache.updateData { ClearBlocklist(it) as BlockList }
    }
}
