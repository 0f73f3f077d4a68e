/*
 * Reusable no-op handler that discards any throwable it receives.
 */
package app.location

object IgnoreThrowable : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = Unit
}
