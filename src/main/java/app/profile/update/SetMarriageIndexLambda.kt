/*
 * Returns a profile built from this one with the marriage field set to the given index.
 */
package app.profile.update

import app.data.UserProfile

suspend fun UserProfile.setMarriage(index: Int): UserProfile =
    toBuilder().setMarriage(index).build()
