/*
 * Exposes kotlinx.coroutines' dispatcher type, the app's dispatchers and launch under package
 * coroutines, so imports from it reach the library.
 */
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as kotlinxLaunch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// coroutines is kotlinx.coroutines under the names the swipe view model imports.
typealias CoroutineDispatcher = kotlinx.coroutines.CoroutineDispatcher
typealias AppDispatchers = app.core.AppDispatchers

/**
 * Hands each argument to kotlinx's launch through an import alias, so the call does not resolve
 * back to this function; the defaults are the library's own.
 */
fun CoroutineScope.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job = kotlinxLaunch(context, start, block)
