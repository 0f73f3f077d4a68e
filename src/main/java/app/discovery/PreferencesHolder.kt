package app.discovery

import app.datastore.DataStoreProtoRepository

/**
 * This value holder holds the [DataStoreProtoRepository].
 */
internal class PreferencesHolder(
    val dataStoreProtoRepository: DataStoreProtoRepository
)
