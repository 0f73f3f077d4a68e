package app.core

import app.context.ContextProvider
import app.datastore.DataStoreProtoRepository
import app.datastore.FiltersStore

/**
 * The repository the home filter is saved and read through; its load / saveUserSettings reach the
 * filters store (filters.pb), opened here with the app's context.
 */
fun ViewModelComponent.filtersRepository(): DataStoreProtoRepository {
    FiltersStore.get(ContextProvider.provideContext(appComponent.application))
    return DataStoreProtoRepository(appComponent.interestsStore.get())
}
