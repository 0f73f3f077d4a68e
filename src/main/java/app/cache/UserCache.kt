package app.cache

import androidx.datastore.core.DataStore
import app.data.UserProfile

/** The signed-in user's local profile store, as UserProfileRepository names it. */
typealias UserCache = DataStore<UserProfile>
