/*
 * Replaces all profile image tokens with the given list in its order; an empty list leaves none.
 */
package app.profile.update

import app.data.UserProfile

fun SetProfileImages(state: UserProfile, imageTokens: List<String>) =
    state.toBuilder().clearProfileImages().addAllProfileImages(imageTokens).build()
