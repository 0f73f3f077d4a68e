package app.chat

import androidx.datastore.core.DataStore
import app.data.UserProfile

/** update(step) on the user cache: DataStore's updateData with that step. */
suspend fun DataStore<UserProfile>.update(step: suspend (UserProfile) -> UserProfile): UserProfile = updateData(step)
