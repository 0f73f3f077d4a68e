/*
 * io and IO both give Dispatchers.IO, for blocking work; background gives Dispatchers.Default, for
 * CPU work.
 */
package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object AppDispatchers {
    val io: CoroutineDispatcher get() = Dispatchers.IO
    val IO: CoroutineDispatcher get() = Dispatchers.IO
    val background: CoroutineDispatcher get() = Dispatchers.Default
}
