/*
 * Returns a profile built after calling clear on this profile's builder, so the builder's clear
 * decides which fields reset.
 */
package app.profile.update

import app.data.UserProfile

suspend fun UserProfile.clear(): UserProfile = toBuilder().clear().build()
