/*
 * Makes app.core.Cache usable from package cache under the same name.
 */
package cache

typealias Cache<T> = app.core.Cache<T>
