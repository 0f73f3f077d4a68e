/*
 * Stores the given index in the profile's numOfSexualRelationship field through the builder and
 * returns the built result.
 */
package app.profile.update

import app.data.UserProfile

suspend fun UserProfile.setRelationshipIndex(index: Int): UserProfile =
    toBuilder().setNumOfSexualRelationship(index).build()
