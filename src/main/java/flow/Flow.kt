package flow

/**
 * Lets code in this package refer to kotlinx's Flow without importing it.
 */
typealias Flow<T> = kotlinx.coroutines.flow.Flow<T>
