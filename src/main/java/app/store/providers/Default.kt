package app.store.providers

import javax.inject.Qualifier

// Marks the default (CPU) dispatcher.
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class Default
