package app.ui.support2

// The stores' factory is DataStore's own.
typealias StoreFactory = androidx.datastore.core.DataStoreFactory
