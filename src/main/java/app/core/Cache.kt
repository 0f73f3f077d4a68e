package app.core

import androidx.datastore.core.DataStore

// The app's on-disk caches are DataStores of its protobuf messages.
typealias Cache<T> = DataStore<T>
