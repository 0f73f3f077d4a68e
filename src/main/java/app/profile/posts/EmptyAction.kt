/*
 * Shared no-op for callbacks that must be supplied but do nothing.
 */
package app.profile.posts

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
