/*
 * Lazily creates one process-wide DataStore of UserSettings for the filters file. The extensions
 * read or replace the whole settings through that same store and expose filter fields as age and
 * distance values. get must have run at least once before current, load or saveUserSettings are
 * used.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import app.store.providers.FiltersFileFactory
import kotlinx.coroutines.flow.first
import serializers.ProtoSerializer
import settings.FilterSettings
import settings.UserSettings

/** The filters store (filters.pb): the user filter the home deck is loaded with. */
object FiltersStore {
    @Volatile
    private var store: DataStore<UserSettings>? = null

    /**
     * The unlocked read is cheap once the store exists; the second check inside the lock stops two
     * callers from opening two DataStores on one file.
     */
    fun get(context: Context): DataStore<UserSettings> = store ?: synchronized(this) {
        store ?: DataStoreFactory.create(
            serializer = ProtoSerializer(UserSettings.getDefaultInstance(), UserSettings::parseFrom),
            produceFile = FiltersFileFactory(context.applicationContext)
        ).also { store = it }
    }

    /**
     * Throws NullPointerException until get has created the store.
     */
    internal val current: DataStore<UserSettings> get() = store!!
}

/** The filters store as PreferenceLoader / PreferencesHolder reach it. */
suspend fun DataStoreProtoRepository.load(): UserSettings = FiltersStore.current.data.first()

val DataStoreProtoRepository.settingsRepository get() = this

suspend fun DataStoreProtoRepository.saveUserSettings(settings: UserSettings) {
    FiltersStore.current.updateData { settings }
}

val UserSettings.preferences: FilterSettings get() = filter
val FilterSettings.minAge: Float get() = mode.toFloat()
val FilterSettings.maxAge: Float get() = level.toFloat()
val FilterSettings.distance: Int get() = limit
