/*
 * Logs an orientation that came from the network and writes it into the repository's user cache
 * through a SetSexualOrientation update.
 */
package app.chat

import logging.Logger2
import app.profile.update.SetSexualOrientation

class NetworkOrientationFetcher(private val repository: UserProfileRepository) {
    suspend fun fetch(sexualOrientation: String) {
        Logger2.log("From Network: SexualOrientation $sexualOrientation")
        repository.userCache.updateData(
            SetSexualOrientation(
                sexualOrientation
            )::invoke
        )
    }
}
