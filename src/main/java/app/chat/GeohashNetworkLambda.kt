/*
 * Logs a geohash that came from the network and stores it in the user cache through
 * SetGeohashAction.
 */
package app.chat

import app.profile.update.SetGeohashAction
import logging.Logger2

class GeohashNetworkLambda(private val repository: UsersRepository) {

    suspend operator fun invoke(geohash: String) {
        Logger2.log("From Network: Geohash $geohash")
        repository.userCache.updateData(SetGeohashAction(geohash)::invoke)
    }
}
